/*
 * Shows a list of Clubs from VoetbalDatabase: all teams, or only those marked favourite in the
 * settings when the "favorites" argument is true. refreshList loads that list, installs a new
 * TeamListAdapter and records VoetbalDatabase.version, so onResume reloads only when the version
 * has moved. Tapping a row opens TeamDetailActivity for its club, and star changes from the
 * adapter reach the host activity through notifyHostChanged when the host implements Refreshable.
 */
package be.solririx.voetbal.engine.teamlist;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import be.solririx.voetbal.engine.AppUtils;
import be.solririx.voetbal.engine.IdRes;
import be.solririx.voetbal.engine.LayoutRes;
import be.solririx.voetbal.engine.Refreshable;
import be.solririx.voetbal.engine.SettingsStore;
import be.solririx.voetbal.engine.TeamDetailActivity;
import be.solririx.voetbal.engine.VoetbalDatabase;
import be.solririx.voetbal.engine.model.Club;

import java.util.ArrayList;
import java.util.List;

public class TeamListFragment extends ListFragment {

    /**
     * Database version that went with the last successful load; stays 0 until refreshList first
     * completes.
     */
    private int lastVersion = 0;
    private List teams;

    final void notifyHostChanged() {
        FragmentActivity activity = getActivity();
        // Nothing happens while the fragment is detached or when the host does not implement
        // Refreshable.
        if ((activity != null) && (activity instanceof Refreshable)) {
            ((Refreshable) activity).refresh();
        }
    }

    public LayoutInflater getInflater() {
        return getHostActivity().getLayoutInflater();
    }

    public SettingsStore getPreferences() {
        return AppUtils.getSettings(getHostActivity());
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public List loadTeams() {
        List result;
        if (isFavoritesOnly()) {
            SettingsStore state = AppUtils.getSettings(getActivity());
            List<Club> teams = VoetbalDatabase.getTeams(getActivity());
            List<Club> filteredTeams = new ArrayList<Club>();
            if ((teams != null) && (teams.size() != 0)) {
                for (Club team : teams) {
                    if (team.isFavorite(state)) {
                        filteredTeams.add(team);
                    }
                }
            }
            result = filteredTeams;
        } else {
            result = VoetbalDatabase.getTeams(getActivity());
            // A null answer from the database becomes an empty list, so callers of loadTeams
            // always get a list.
            if (result == null) {
                result = new ArrayList<Club>();
            }
        }
        return result;
    }

    public boolean isFavoritesOnly() {
        Bundle args = getArguments();
        return args != null ? args.getBoolean("favorites", false) : false;
    }

    public void refreshList() {
        // Skipped while detached or while the database is not ready; teams and lastVersion then
        // keep their earlier values.
        if ((getActivity() == null) || !VoetbalDatabase.isDatabaseReady(getActivity())) {
            return;
        }
        List data = loadTeams();
        if (data == null) {
            return;
        }
        teams = data;
        lastVersion = VoetbalDatabase.version;
        setListAdapter(new TeamListAdapter(this, getActivity(), LayoutRes.list_item_team, IdRes.name, data));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshList();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Club team = (Club) l.getItemAtPosition(position);
        TeamDetailActivity.launch(getHostActivity(), team.clubId);
    }

    @Override
    public void onResume() {
        // Reloads only on a version change, e.g. lastVersion 3 and version 4 triggers refreshList,
        // while equal values keep the current adapter.
        if (VoetbalDatabase.version != lastVersion) {
            refreshList();
        }
        super.onResume();
    }

}
