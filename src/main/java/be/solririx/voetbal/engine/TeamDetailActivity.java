/*
 * Shows one team as three tabs, team details, calendar and results, each given the same TeamId
 * argument. onCreate loads the team before calling the TabHostActivity onCreate, which builds the
 * tabs, and finishes first when the team is missing so no tabs are built. The title is the club
 * name, and a banner ad for the team is shown.
 */
package be.solririx.voetbal.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import be.solririx.voetbal.engine.model.Club;

public class TeamDetailActivity extends TabHostActivity {

    int teamId;
    Club team;

    public static void launch(Activity activity, long teamId) {
        Intent intent = new Intent(activity, TeamDetailActivity.class);
        // The long id is narrowed to int, so ids outside the int range wrap.
        intent.putExtra("TeamId", (int) teamId);
        activity.startActivity(intent);
    }

    @Override
    public FragmentTab[] createTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle arguments = new Bundle();
        arguments.putInt("TeamId", teamId);

        return new FragmentTab[]{
                createTab(StringRes.tab_title_team, TeamFragment.class, arguments),
                createTab(StringRes.tab_title_kalender, TeamCalendarFragment.class, arguments),
                createTab(StringRes.tab_title_uitslagen, MatchResultsFragment.class, arguments)};

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        teamId = getIntent().getIntExtra("TeamId", 0);

        team = VoetbalDatabase.getTeam(this, teamId);
        // finish must precede super.onCreate so TabHostActivity sees isFinishing and returns
        // before building tabs.
        if (team == null) {
            finish();
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            setTitle(team.clubName);

            AdsHelper.showAd(this, teamId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        int id = item.getItemId();

        // Up finishes back to whatever launched this activity; other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            result = true;
        }

        if (!result) {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Same banner pairing as MatchActivity: paused and resumed with the activity.
     */
    @Override
    protected void onPause() {
        AdsHelper.pauseBanner(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsHelper.resumeBanner(this);
    }

}
