/*
 * Checks AppUtils against stored settings and a faked network: when an automatic data update is
 * due, and how dates convert to and from unix seconds. setUp clears the app's static caches first,
 * so each test reads fresh settings through AppUtils.getSettings. setNetwork changes the active
 * network that Robolectric reports.
 */
package be.solririx.voetbal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import be.solririx.voetbal.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    Context context;
    SettingsStore settings;

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
        context = RuntimeEnvironment.getApplication();
        settings = AppUtils.getSettings(context);
    }

    /**
     * A null type means no active network; any other type is reported as connected.
     */
    public static void setNetwork(Context context, Integer type) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void needsUpdateFollowsDataVersionNetworkAndSettings() {
        setNetwork(context, null);
        // With no data version stored, an update is expected even without a network.
        assertTrue(AppUtils.needsUpdate(context));

        // Once a version is stored, the network decides under the default settings: no network or
        // mobile data gives no update, wifi gives one.
        settings.setDbVersion(2);
        assertFalse(AppUtils.needsUpdate(context));
        setNetwork(context, ConnectivityManager.TYPE_MOBILE);
        assertFalse(AppUtils.needsUpdate(context));
        setNetwork(context, ConnectivityManager.TYPE_WIFI);
        assertTrue(AppUtils.needsUpdate(context));

        // Turning automatic sync off stops the update even on wifi.
        settings.prefs.edit().putBoolean("sync_auto", false).commit();
        assertFalse(AppUtils.needsUpdate(context));
        // With the wifi-only flag off, mobile data is enough.
        settings.prefs.edit().putBoolean("sync_auto", true).putBoolean("onlyWify", false).commit();
        setNetwork(context, ConnectivityManager.TYPE_MOBILE);
        assertTrue(AppUtils.needsUpdate(context));
    }

    @Test
    public void needsUpdateWaitsForASyncDaySinceTheLastUpdate() {
        setNetwork(context, ConnectivityManager.TYPE_WIFI);
        settings.setDbVersion(2);
        Date now = new Date();
        // An update done just now means none is due yet.
        settings.setLastAutomaticUpdate(now);
        assertFalse(AppUtils.needsUpdate(context));

        // The last update is three days back, and the loop checks only tomorrow's sync day. Its
        // weekday comes from Date.getDay, where 0 is Sunday.
        settings.setLastAutomaticUpdate(AppUtils.addDays(now, -3));
        for (int day = 0; day < 7; day++) {
            settings.prefs.edit().putBoolean("sync_day_" + day, day == AppUtils.addDays(now, 1).getDay()).commit();
        }
        // Tomorrow lies after now, so its sync day does not count and no update is due.
        assertFalse(AppUtils.needsUpdate(context));
        // Yesterday falls between the last update and now, so checking its weekday makes an update
        // due.
        settings.prefs.edit().putBoolean("sync_day_" + AppUtils.addDays(now, -1).getDay(), true).commit();
        assertTrue(AppUtils.needsUpdate(context));
    }

    @Test
    public void unixSecondsCountTheLocalWallClock() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Brussels"));
        try {
            // The deprecated Date constructor counts years from 1900 and months from 0, so this is
            // the same wall-clock time as the LocalDateTime below.
            Date kickOff = new Date(126, 11, 18, 15, 0);
            // The expected seconds treat the wall-clock time as UTC, so toUnixSeconds must drop
            // the Brussels offset and toDate must not add it back.
            long seconds = LocalDateTime.of(2026, 12, 18, 15, 0).toEpochSecond(ZoneOffset.UTC);
            assertEquals(seconds, AppUtils.toUnixSeconds(kickOff));
            assertEquals(kickOff, AppUtils.toDate(seconds));
            assertEquals(new Date(126, 11, 18), AppUtils.truncateToDay(kickOff));
            // Adding 15 days crosses the year end: the result is day 2 of month 0 of the next
            // year, at the same time of day.
            assertEquals(new Date(127, 0, 2, 15, 0), AppUtils.addDays(kickOff, 15));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
