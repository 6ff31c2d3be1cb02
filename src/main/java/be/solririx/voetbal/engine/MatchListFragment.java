/*
 * Lists the terrains of a match's home club: onActivityCreated reads the "matchid" argument, loads
 * that Match, fetches a cursor of terrains for its homeClubId and wraps it in a
 * TerrainCursorAdapter, which inflates rows through getInflater. The fragment needs a Bundle
 * holding "matchid" before onActivityCreated, and getInflater needs an attached activity.
 */
package be.solririx.voetbal.engine;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;

import be.solririx.voetbal.engine.model.Match;

public class MatchListFragment extends ListFragment {
    Match match;

    public MatchListFragment() {
    }

    public LayoutInflater getInflater() {
        return getActivity().getLayoutInflater();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt returns 0 when the key is absent, and getArguments() is null when no Bundle was
        // set, which throws here.
        int id = getArguments().getInt("matchid");
        match = VoetbalDatabase.getMatch(getActivity(), id);
        Cursor matchTerrains = VoetbalDatabase.getTerrainsForClub(getActivity(), match.homeClubId);
        if (matchTerrains != null) {
            setListAdapter(new TerrainCursorAdapter(this, getActivity(), matchTerrains, true));
        }
    }

    /**
     * The adapter's cursor is closed with the view; onActivityCreated opens a new one.
     */
    @Override
    public void onDestroyView() {
        if (getListAdapter() != null) {
            ((TerrainCursorAdapter) getListAdapter()).changeCursor(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setDividerHeight(0);
        getListView().setDivider(null);
    }
}
