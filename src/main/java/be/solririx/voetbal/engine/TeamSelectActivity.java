/*
 * Screen that hosts the team list fragment in its container, titled with the stored club name and
 * a teams subtitle. Settings are read once through getInfo and cached in info.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import be.solririx.voetbal.engine.teamlist.TeamListFragment;

public class TeamSelectActivity extends AppCompatActivity {

    protected SettingsStore info;

    public SettingsStore getInfo() {
        if (info == null) {
            info = AppUtils.getSettings(this);
        }
        return info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(LayoutRes.activity_team_select);

        // Only on first creation: after a recreate the fragment manager restores the fragment, and
        // adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(IdRes.container, new TeamListFragment()).commit();
        }

        setTitle(getInfo().getClubName());

        getSupportActionBar().setSubtitle(StringRes.tab_title_teams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MainLayoutRes.team_select, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean result = false;
        // The settings item is consumed here without further action; Up finishes the activity.
        if (id == IdRes.action_settings) {
            result = true;
        }

        if (id ==android.R.id.home) {
            finish();
            result = true;
        }

        if (!result) {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
