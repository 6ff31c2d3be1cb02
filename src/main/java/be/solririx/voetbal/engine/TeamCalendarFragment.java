/*
 * Lists a team's matches from the start of today onward through a cursor, so TeamCalendarAdapter
 * reads rows as they are bound rather than from a copied list. The team id comes from the TeamId
 * argument; a tap opens the match with true as the third launch argument, where the results list
 * passes false.
 */
package be.solririx.voetbal.engine;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.Date;

public class TeamCalendarFragment extends ListFragment {

	int teamId;
	
	public LayoutInflater getInflater() {
		return getHostActivity().getLayoutInflater();
	}
	
	public Cursor loadCursor() {
		Date today = AppUtils.truncateToDay(new Date());
		return VoetbalDatabase.getMatchesForTeamAfter(getHostActivity(), getTeamId(), today);
	}
	
	public FragmentActivity getHostActivity() {
		return getActivity();
	}

	public int getTeamId() {
		if (teamId == 0) {
			teamId = getArguments().getInt("TeamId", 0);
		}
		return teamId;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Cursor c = loadCursor();
		// A null cursor leaves the list without an adapter, a case onDestroyView checks for.
		if (c != null) {
			// autoRequery true asks the adapter to requery when the cursor's content changes.
			setListAdapter(new TeamCalendarAdapter(this, getHostActivity(), c, true));
		}
	}

	/**
	 * The adapter's cursor is closed with the view; onActivityCreated opens a new one.
	 */
	@Override
	public void onDestroyView() {
		if (getListAdapter() != null) {
			((TeamCalendarAdapter) getListAdapter()).changeCursor(null);
		}
		super.onDestroyView();
	}

	@Override
	public void onListItemClick(ListView listView, View clickedView, int position, long id) {
		FragmentActivity ctx = getHostActivity();
		MatchActivity.launch(ctx, (int)id, true);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// ListView
		getListView().setDividerHeight(0);
		getListView().setDivider(null);
	}
}
