/*
 * Robolectric tests of the main activity's start-up paths. With no stored club, it asks
 * SelectClubActivity for a result and finishes if that is cancelled. With a club returned, it
 * downloads that club's calendar database and opens team selection. A failed download with no
 * local database ends the app. An overdue automatic update downloads again and deletes database
 * files for clubs no longer stored. Tests poll with AppHarness.waitFor because downloads complete
 * after the call that starts them returns.
 */
package be.solririx.voetbal.kalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import be.solririx.voetbal.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import be.solririx.voetbal.engine.VoetbalDatabase;

@RunWith(RobolectricTestRunner.class)
public class KalenderMainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
    }

    @Test
    public void firstStartWithoutClubOpensClubSelection() {
        KalenderMainActivity activity = Robolectric.buildActivity(KalenderMainActivity.class).setup().get();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectClubActivity.class.getName(), next.intent.getComponent().getClassName());
        // Request code 1 marks the club-selection request. receiveResult below reuses this intent
        // so Robolectric can match the result to that request.
        assertEquals(1, next.requestCode);

        shadowOf(activity).receiveResult(next.intent, android.app.Activity.RESULT_CANCELED, new Intent());
        // With no club stored and selection cancelled, there is nothing to show, so the activity
        // finishes.
        assertTrue(activity.isFinishing());
    }

    /**
     * Peeks rather than pops, so repeated polls inside waitFor do not consume the intent. Returns
     * true only once an intent for the given class is queued.
     */
    static boolean started(android.app.Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void backWithAClubDownloadsItsCalendarThenOpensTeamSelection() throws Exception {
        AppHarness.startServer();
        KalenderMainActivity activity = Robolectric.buildActivity(KalenderMainActivity.class).setup().get();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();

        // The club is stored before the result arrives. The empty result intent carries no club,
        // so the activity must take it from ClubStore.
        new ClubStore(activity).addClub(AppHarness.club("4123", "KVC Meerhout"));
        shadowOf(activity).receiveResult(next.intent, android.app.Activity.RESULT_OK, new Intent());

        AppHarness.waitFor(() -> started(activity, be.solririx.voetbal.engine.TeamSelectActivity.class));
        // The opened database file is the club number plus ".db" (4123 gives 4123.db), and it
        // holds three teams.
        assertEquals(be.solririx.voetbal.engine.AppUtils.getDatabaseFile(activity, "4123.db"), VoetbalDatabase.databaseInfo.getFile());
        assertEquals(3, VoetbalDatabase.getTeams(activity).size());
    }

    @Test
    public void failedCalendarDownloadWithoutDatabaseEndsTheApp() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        new ClubStore(context).addClub(AppHarness.club("4123", "KVC Meerhout"));
        // Points the download at a server that the test expects to fail, with the club already
        // stored so start-up needs no club selection.
        AppHarness.setMetaData(context, "server", "http://127.0.0.1:9/");

        KalenderMainActivity activity = Robolectric.buildActivity(KalenderMainActivity.class).setup().get();

        AppHarness.waitFor(activity::isFinishing);
        // The failed download must not leave a 4123.db behind.
        assertTrue(!be.solririx.voetbal.engine.AppUtils.getDatabaseFile(activity, "4123.db").exists());
    }

    @Test
    public void automaticUpdateDownloadsAgainAndDeletesStaleDatabases() throws Exception {
        android.content.Context context = AppHarness.launchMain(11).get();
        // 9999.db matches neither stored club (4123, 2207), so it counts as stale and must be
        // deleted by the update.
        java.io.File stale = be.solririx.voetbal.engine.AppUtils.getDatabaseFile(context, "9999.db");
        java.nio.file.Files.write(stale.toPath(), new byte[] { 1 });
        java.nio.file.Files.write(ClubDatabase.getLocalDbFile(context).toPath(), new byte[] { 1 });
        // Date(0) is the epoch, so the last automatic update looks long past and a new one is due.
        be.solririx.voetbal.engine.AppUtils.getSettings(context).setLastAutomaticUpdate(new java.util.Date(0));
        be.solririx.voetbal.engine.AppUtilsTest.setNetwork(context, android.net.ConnectivityManager.TYPE_WIFI);

        // A second main activity is built only to run start-up again, which triggers the update.
        Robolectric.buildActivity(KalenderMainActivity.class).setup();

        AppHarness.waitFor(() -> !stale.exists());
        // The timestamp was set through the settings object but is read through ClubStore, so both
        // read the same value. A value above 0 shows the update stored a new time.
        assertTrue(new ClubStore(context).getLastAutomaticUpdate().getTime() > 0);
        assertTrue(ClubDatabase.getLocalDbFile(context).exists());
        assertTrue(be.solririx.voetbal.engine.AppUtils.getDatabaseFile(context, "4123.db").exists());
        assertTrue(be.solririx.voetbal.engine.AppUtils.getDatabaseFile(context, "2207.db").exists());
    }
}
