/*
 * Test support shared by the Robolectric tests. It starts a local Python stub server once per JVM,
 * clears the app's static caches between tests, and runs the main looper while waiting for
 * background work. It also builds common fixtures such as stored clubs and a launched main screen.
 * launchMain relies on startServer and on the statics a test's setUp reset, and follow and rows
 * read what the launched activities leave behind.
 */
package be.solririx.voetbal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import be.solririx.voetbal.engine.AppUtils;
import be.solririx.voetbal.engine.FragmentNavItem;
import be.solririx.voetbal.engine.WaitFragment;
import be.solririx.voetbal.kalender.ClubEntry;
import be.solririx.voetbal.kalender.ClubStore;
import be.solririx.voetbal.kalender.KalenderMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the server stand-in, clean static state, and waiting for the app's
 * background work.
 */
public final class AppHarness {

    /**
     * Base URL of the stub server. Its host and port match isListening and the port passed to
     * server.py, so all three must change together.
     */
    public static final String SERVER = "http://127.0.0.1:8765/";
    private static Process server;

    private AppHarness() {
    }

    /** Starts stubs/server on the port the manifest names, once per run. */
    public static synchronized void startServer() throws Exception {
        // Skips the launch when this JVM already started the server, or when something already
        // listens on the port.
        if (server != null || isListening()) {
            return;
        }
        // Output and errors are discarded, so the child process never blocks on a pipe that nobody
        // reads.
        server = new ProcessBuilder("python3", "stubs/server/server.py", "8765").redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // The hook kills the Python process when the JVM exits; nothing else stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls up to 200 times at 50 ms, about 10 seconds. If the port never opens, the method
        // still returns, and the first request fails instead.
        for (int i = 0; i < 200 && !isListening(); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean isListening() {
        // A successful TCP connect means the server is ready. Any exception, such as a refused
        // connection, counts as not listening.
        try (Socket socket = new Socket("127.0.0.1", 8765)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Robolectric keeps static fields between tests: each test starts without the app's caches. */
    public static void resetStatics() throws Exception {
        // Each cached static goes back to null or false, so the next test sees these values as a
        // fresh process would.
        setStatic("be.solririx.voetbal.engine.AppUtils", "settings", null);
        setStatic("be.solririx.voetbal.engine.AppUtils", "metaData", null);
        Field database = Class.forName("be.solririx.voetbal.engine.VoetbalDatabase").getDeclaredField("database");
        database.setAccessible(true);
        // An open database left by an earlier test is closed before the reference is dropped, so
        // its handle is not carried into the next test.
        if (database.get(null) != null) {
            ((android.database.sqlite.SQLiteDatabase) database.get(null)).close();
        }
        database.set(null, null);
        setStatic("be.solririx.voetbal.engine.VoetbalDatabase", "databaseInfo", null);
        setStatic("be.solririx.voetbal.engine.VoetbalDatabase", "integrityOk", false);
        setStatic("be.solririx.voetbal.engine.DatabaseActivity", "downloader", null);
        setStatic("be.solririx.voetbal.kalender.ClubStore", "cachedClubs", null);
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Overrides one manifest meta-data value, as another build of the manifest would. */
    public static void setMetaData(Context context, String name, String value) throws Exception {
        // Called for its side effect of loading the manifest bundle into the metaData field that
        // is read just below.
        AppUtils.readMetaData(context, name);
        Field f = AppUtils.class.getDeclaredField("metaData");
        f.setAccessible(true);
        // The change goes into a copy that then replaces the field, so the bundle loaded from the
        // manifest is left as it was.
        Bundle copy = new Bundle((Bundle) f.get(null));
        copy.putString(name, value);
        f.set(null, copy);
    }

    /** Runs the main looper until the condition holds, while the app's threads and tasks work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds with a 25 ms sleep each: about 10 seconds, plus the time spent running
        // looper tasks.
        for (int i = 0; i < 400; i++) {
            // Idling runs the tasks queued on the paused main looper, such as results posted back
            // by background threads. The condition is checked only after each run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives the app's worker threads time to move on before the next round.
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting");
    }

    public static ClubEntry club(String number, String name) {
        ClubEntry club = new ClubEntry();
        club.clubNumber = number;
        club.clubName = name;
        return club;
    }

    /** Stores the two clubs the server has calendars for, follows teams, and starts the app. */
    public static ActivityController<KalenderMainActivity> launchMain(int... followedTeams) throws Exception {
        startServer();
        Context context = RuntimeEnvironment.getApplication();
        ClubStore store = new ClubStore(context);
        // Both clubs are stored before the activity starts, so main does not open club selection
        // first.
        store.addClub(club("4123", "KVC Meerhout"));
        store.addClub(club("2207", "SK Lindeveld"));
        // The followed team ids decide the rows of my calendar; when none is followed, main opens
        // team selection instead.
        AppUtils.getSettings(context).setTeamFavorites(followedTeams);
        ActivityController<KalenderMainActivity> controller = Robolectric.buildActivity(KalenderMainActivity.class).setup();
        KalenderMainActivity activity = controller.get();
        // Waits for the first real screen: some item must be active, and it must not be the
        // fragment item that shows WaitFragment.
        waitFor(() -> activity.currentItem != null && !(activity.currentItem instanceof FragmentNavItem
                && ((FragmentNavItem) activity.currentItem).getFragmentClass() == WaitFragment.class));
        return controller;
    }

    /** Opens the screen that the activity started last, as Android would. */
    public static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or a different screen was started, instead of returning
        // null. The message shows the intent that was found.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        // The screen is built from the app's own intent, so its extras reach onCreate as they
        // would on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of each row: a header, "home - away" for a match, or a name. */
    public static java.util.List<String> rows(android.widget.ListView list) {
        java.util.List<String> rows = new java.util.ArrayList<String>();
        // getView with a null convertView inflates a fresh row for each position, so every row is
        // built, including rows that would be off screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            android.widget.TextView header = row.findViewById(be.solririx.voetbal.engine.IdRes.text1);
            android.widget.TextView home = row.findViewById(be.solririx.voetbal.engine.IdRes.team_home);
            android.widget.TextView away = row.findViewById(be.solririx.voetbal.engine.IdRes.team_away);
            android.widget.TextView name = row.findViewById(be.solririx.voetbal.engine.IdRes.name);
            // Checks the ids in order: a row with text1 is a header, a row with team_home is a
            // match joined as "home - away", and any other row is read from its name view.
            rows.add(header != null ? header.getText().toString() : home != null ? home.getText() + " - " + away.getText()
                    : name.getText().toString());
        }
        return rows;
    }
}
