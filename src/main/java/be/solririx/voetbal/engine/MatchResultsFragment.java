/*
 * List of a team's past matches that have a score, with a tap opening the match. The team id comes
 * from the TeamId argument, the matches are read once from the database and cached in the
 * fragment, and onActivityCreated hands them to a MatchResultAdapter.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import be.solririx.voetbal.engine.model.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MatchResultsFragment extends ListFragment {

	List matches;
	int teamId;
	
	public LayoutInflater getInflater() {
		return getHostActivity().getLayoutInflater();
	}
	
	/**
	 * Reads matches from the epoch up to the start of today, keeps those with a score and reverses
	 * the database order; later calls return the cached list without reloading.
	 */
	List loadMatches() {
		if (matches == null) {
			Date today = AppUtils.truncateToDay(new Date());
			List allMatches = VoetbalDatabase.getMatchesForTeamBetween(getHostActivity(), getTeamId(), new Date(0), today);
			List matches = new ArrayList();
			
			Iterator it = allMatches.iterator();
			while (it.hasNext()) {
				Match match = (Match) it.next();
				if (match.hasScore()) {
					matches.add(match);
				}
			}
			Collections.reverse(matches);
			this.matches = matches;
		}
		
		return matches;
	}
	
	public FragmentActivity getHostActivity() {
		return getActivity();
	}

	public int getTeamId() {
		// Zero doubles as not yet read, so a missing TeamId argument is looked up again on every
		// call.
		if (teamId == 0) {
			teamId = getArguments().getInt("TeamId", 0);
		}
		return teamId;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		List matches = loadMatches();
		setListAdapter(new MatchResultAdapter(this, getHostActivity(), 0, matches));
	}

	@Override
	public void onListItemClick(ListView listView, View clickedView, int position, long id) {
		FragmentActivity ctx = getHostActivity();
		MatchActivity.launch(ctx, (int)id, false);
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ListView
        getListView().setDividerHeight(0);
        getListView().setDivider(null);
    }
}
