/*
 * Handles a tap on a team's star: it flips the team's favourite flag in the fragment's
 * preferences, updates the star and asks the host activity to refresh, unless the tap would
 * unfavourite the last followed team.
 */
package be.solririx.voetbal.engine.teamlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import be.solririx.voetbal.engine.VoetbalDatabase;
import be.solririx.voetbal.engine.model.Club;

class StarClickListener
        implements View.OnClickListener {
    final Club team;
    final ImageView star;
    final TeamListAdapter adapter;

    StarClickListener(TeamListAdapter adapter, Club team, ImageView star) {
        this.adapter = adapter;
        this.team = team;
        this.star = star;
    }

    @Override
    public void onClick(View v) {
        // Clearing the last favourite is refused: when the team is a favourite and the database
        // reports at most one followed team, only a toast is shown and nothing changes.
        if ((this.team.isFavorite(this.adapter.fragment.getPreferences())) && (VoetbalDatabase.getFollowedTeams(this.adapter.fragment.getActivity()).size() <= 1)) {
            Toast.makeText(this.adapter.fragment.getActivity(), "Er moet minstens één team aangeduid zijn.", Toast.LENGTH_SHORT).show();
        } else {
            this.team.toggleFavorite(this.adapter.fragment.getPreferences());
            this.star.setSelected(this.team.isFavorite(this.adapter.fragment.getPreferences()));
            this.adapter.fragment.notifyHostChanged();
        }
    }
}
