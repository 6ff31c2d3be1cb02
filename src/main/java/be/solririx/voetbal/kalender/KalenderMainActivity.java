/*
 * Main calendar activity. It backs the inherited DatabaseActivity with a ClubStore: each saved
 * club number is a database name, and the last used number names the active database. createItems
 * builds a drawer that holds only club selection until a club is saved. After that it lists the
 * current club's calendar, team and settings entries, plus one entry for each other saved club,
 * with club selection last. Returning from club selection either finishes the activity or reloads
 * the database. It also installs AdBannerHelper and passes pause and resume on to the banner.
 */
package be.solririx.voetbal.kalender;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import be.solririx.voetbal.engine.AdsHelper;
import be.solririx.voetbal.engine.DatabaseActivity;
import be.solririx.voetbal.engine.DatabaseInfo;
import be.solririx.voetbal.engine.IdRes;
import be.solririx.voetbal.engine.SettingsActivity;
import be.solririx.voetbal.engine.SettingsStore;
import be.solririx.voetbal.engine.Tab;
import be.solririx.voetbal.engine.TabConfig;
import be.solririx.voetbal.engine.TeamSelectActivity;
import be.solririx.voetbal.engine.teamlist.FavoritesFragment;
import be.solririx.voetbal.engine.teamlist.ScheduleFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KalenderMainActivity extends DatabaseActivity {
    /**
     * Drawer entry that opens SelectClubActivity with request code 1; it is built in onCreate
     * before super.onCreate, so it is set before any inherited setup runs.
     */
    private Tab selectClubTab;

    @Override
    protected boolean isValidDatabase(File db)
    {
        // The clubs database file is accepted alongside each file listed by getDatabaseInfos.
        if (db.equals(ClubDatabase.getLocalDbFile(this))) {
            return true;
        }
        for (DatabaseInfo database : getDatabaseInfos()) {
            if (database.getFile().equals(db)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected String getDatabaseName() {
        // Named after the last used club number, which ClubStore keeps pointing at a saved club,
        // or null when none is saved.
        return getClubStore().getStammnummerLastUsed();
    }

    @Override
    public Tab getDefaultItem() {
        Log.d("Kalender", "detectState");
        Tab state = null;
        if (!getInfo().hasStammnummer()) {
            Log.d("Kalender","Set state Select clubs");
            state = selectClubTab;
        } else {
            state = super.getDefaultItem();
        }
        return state;
    }

    @Override
    protected String[] getDatabaseNames() {
        List<ClubEntry> clubs = getClubStore().getClubs();
        // One name per saved club, in saved order, e.g. clubs 123 and 456 give {"123", "456"}.
        String[] result = new String[clubs.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = clubs.get(i).clubNumber;
        }
        return result;
    }

    @Override
    public List createItems() {
        ArrayList result = new ArrayList<>();
        // Club selection comes first when no club is saved and last otherwise.
        if (!getInfo().hasStammnummer()) {
            result.add(selectClubTab);
        }
        if (getInfo().hasStammnummer()) {
            result.add(Tab.newFragmentItem(getString(R.string.tab_title_mijn_kalender), FavoritesFragment.class).select().setTitle(getInfo().getClubName()));
            result.add(Tab.newFragmentItem(getString(R.string.tab_title_mijn_kalender), FavoritesFragment.class).setDepth(1));
            result.add(Tab.newFragmentItem(getString(R.string.tab_title_clubkalender), ScheduleFragment.class).setDepth(1));
            result.add(Tab.newActivityItem(getString(R.string.tab_title_teams), TeamSelectActivity.class).setDepth(1));
        }

        for (ClubEntry c : (List<ClubEntry>) getClubStore().getClubs()) {
            if (!c.clubNumber.equals(getClubStore().getStammnummerLastUsed())) {
                result.add(Tab.newRunnableItem(getString(R.string.tab_title_mijn_kalender), new ClubSelectRunnable(this, c)).select().setTitle(c.clubName));
            }
        }
        result.add(Tab.newActivityItem("Settings", SettingsActivity.class));
        if (getInfo().hasStammnummer()) {
            result.add(selectClubTab);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the club-selection screen. On returning from it, the activity finishes
        // when no club is saved or no last used number is found, and otherwise reloads the
        // database for that club. Other codes go to the inherited handling.
        if (requestCode == 1) {
            if (resultCode < IdRes.img_status) {
                if (!getInfo().hasStammnummer()) {
                    finish();
                } else {
                    name = getDatabaseName();
                    if (name == null) {
                        finish();
                    } else {
                        reloadDatabase();
                    }
                }
            } else {
                finish();
            }
        } else  {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("Kalender", "Started");
        selectClubTab = ((TabConfig) Tab.newActivityItem(getString(R.string.selecteer_een_club), SelectClubActivity.class)).setRequestCode(1);
        super.onCreate(savedInstanceState);
        AdsHelper.setAdManager(new AdBannerHelper());
        AdsHelper.showAd(this, 0);
    }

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

    @Override
    public SettingsStore getInfo() {
        return getClubStore();
    }

    /**
     * Lazily creates the ClubStore in the inherited info field; getInfo returns this same
     * instance.
     */
    public ClubStore getClubStore() {
        if (info == null) {
            info = new ClubStore(this);
        }
        return (ClubStore) info;
    }
}
