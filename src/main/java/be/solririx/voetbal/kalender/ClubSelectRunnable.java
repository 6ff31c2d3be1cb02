/*
 * Switches the main activity to another saved club when its drawer entry runs. It stores the
 * club's name and number as the last used club and points VoetbalDatabase at that club's data. It
 * then opens the club calendar if a team there is followed, or team selection otherwise, and
 * rebuilds the drawer.
 */
package be.solririx.voetbal.kalender;

import be.solririx.voetbal.engine.Tab;
import be.solririx.voetbal.engine.VoetbalDatabase;
import be.solririx.voetbal.engine.DatabaseInfo;
import be.solririx.voetbal.engine.TeamSelectActivity;
import be.solririx.voetbal.engine.teamlist.FavoritesFragment;

class ClubSelectRunnable
        implements Runnable {
    final KalenderMainActivity activity;
    final ClubEntry club;

    ClubSelectRunnable(KalenderMainActivity activity, ClubEntry club) {
        this.activity = activity;
        this.club = club;
    }

    @Override
    public void run() {
        this.activity.getInfo().setClubName(this.club.clubName);
        this.activity.getInfo().setStammnummerLastUsed(this.club.clubNumber);
        VoetbalDatabase.setDatabaseInfo(new DatabaseInfo(this.activity.getBaseContext(), this.club.clubNumber));
        if (VoetbalDatabase.hasFollowedTeam(this.activity.getBaseContext()))
            this.activity.activate(Tab.newFragmentItem(this.activity.getString(R.string.tab_title_mijn_kalender), FavoritesFragment.class));
        else
            this.activity.activate(Tab.newActivityItem(this.activity.getString(R.string.tab_title_teams), TeamSelectActivity.class));
        this.activity.refreshDrawer();
    }
}
