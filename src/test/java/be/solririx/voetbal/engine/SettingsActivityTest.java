/*
 * Drives the preference screen by clicking its rows and checks that the automatic sync switch and
 * the day boxes stay consistent, with the values written through to SettingsStore.
 */
package be.solririx.voetbal.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.widget.ListAdapter;
import android.widget.ListView;

import be.solririx.voetbal.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
    }

    /**
     * Clicks the row whose item is the very preference object for the key; a key with no row
     * clicks nothing.
     */
    static void click(SettingsActivity activity, String key) {
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == activity.findPreference(key)) {
                list.performItemClick(null, i, i);
            }
        }
        // Runs the work the click posted on the main looper before the caller checks the state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void autoSyncStaysCheckedWhileAnyDayIsChecked() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsStore store = new SettingsStore(activity);
        CheckBoxPreference autoSync = (CheckBoxPreference) activity.findPreference("sync_auto");
        assertTrue(autoSync.isChecked());

        // By default exactly days 0, 5 and 6 are checked, and each click toggles one. Clearing two
        // of them leaves auto sync on.
        click(activity, "sync_day_0");
        click(activity, "sync_day_5");
        assertTrue(autoSync.isChecked());
        // Clearing the last checked day turns auto sync off, both on the screen and in the store.
        click(activity, "sync_day_6");
        assertFalse(autoSync.isChecked());
        assertFalse(store.isSyncAuto());
        assertArrayEquals(new boolean[7], store.getSyncDays());

        // Checking any day turns auto sync back on.
        click(activity, "sync_day_2");
        assertTrue(autoSync.isChecked());
        assertTrue(store.isSyncAuto());
        assertTrue(store.getSyncDays()[2]);

        // The wifi-only box starts checked, so one click turns it off.
        click(activity, "onlyWify");
        assertFalse(store.isOnlyWifi());
    }
}
