/*
 * Runs the app from launch through club selection, team selection, the calendar and a match screen
 * in one Robolectric run. For each screen it prints the visible texts and saves a PNG. Native
 * graphics mode makes drawing the decor view produce real pixels. Each step waits through
 * AppHarness for the app's background work, then opens the intent that the previous screen
 * started.
 */
package be.solririx.voetbal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import be.solririx.voetbal.engine.IdRes;
import be.solririx.voetbal.engine.MatchActivity;
import be.solririx.voetbal.engine.TeamSelectActivity;
import be.solririx.voetbal.kalender.KalenderMainActivity;
import be.solririx.voetbal.kalender.SelectClubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (no test): launches the app from its manifest as a user would run it, follows the
 * screens it opens, prints each one's title and texts and saves a screenshot in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Counter shared by all screenshots of the run; it prefixes each file name so files are
     * numbered in the order the screens were shown.
     */
    static int screens = 0;

    static void show(Activity activity) throws Exception {
        // Runs pending main-looper work first, so layout and posted updates are done before the
        // view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")" + texts);
        // The bitmap takes the decor view's laid-out size, so the view must already be measured: a
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // ++screens gives 1 for the first shot, for example
        // target/screens/1-KalenderMainActivity.png.
        File file = new File("target/screens", ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collect(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views add nothing; each non-empty text goes on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void run() throws Exception {
        AppHarness.startServer();
        ActivityController<KalenderMainActivity> main = Robolectric.buildActivity(KalenderMainActivity.class).setup();
        show(main.get());

        // No club yet: the app asks for one; the user stores the first club and goes back.
        ActivityController<SelectClubActivity> select = Robolectric.buildActivity(SelectClubActivity.class,
                shadowOf(main.get()).peekNextStartedActivityForResult().intent).setup();
        // The club list fills in the background, so the wait lasts until the adapter has at least
        // one row.
        ListView clubs = (ListView) select.get().findViewById(be.solririx.voetbal.kalender.R.id.list);
        AppHarness.waitFor(() -> clubs.getAdapter() != null && clubs.getAdapter().getCount() > 0);
        show(select.get());
        // Taps the star of the row at index 1, which adds that club to the store.
        clubs.getAdapter().getView(1, null, clubs).findViewById(IdRes.star).performClick();
        // Pausing and stopping the selection screen stands for leaving it. Robolectric does not
        // pass the result back on its own, so it is delivered to main by hand.
        select.pause().stop();
        // getNextStartedActivityForResult consumes the request that was peeked earlier, and
        // RESULT_OK is delivered with no data.
        shadowOf(main.get()).receiveResult(shadowOf(main.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        // The calendar downloads; with no team followed yet, team selection opens and the user follows one.
        AppHarness.waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        // follow fails unless the screen main started last is team selection.
        TeamSelectActivity teams = AppHarness.follow(main.get(), TeamSelectActivity.class);
        ListView teamList = (ListView) teams.findViewById(android.R.id.list);
        // Stars the team in the first row, index 0.
        teamList.getAdapter().getView(0, null, teamList).findViewById(IdRes.star).performClick();
        show(teams);

        // Pausing and then resuming lets main react to the team followed on the other screen. The
        // wait lasts until the content fragment is a list with an adapter.
        main.pause().resume();
        AppHarness.waitFor(() -> main.get().getSupportFragmentManager().findFragmentById(IdRes.content) instanceof ListFragment
                && ((ListFragment) main.get().getSupportFragmentManager().findFragmentById(IdRes.content)).getListAdapter() != null);
        show(main.get());

        ListView calendar = (ListView) main.get().findViewById(android.R.id.list);
        // Clicks position 1 with id 1 and no row view, so the listener sees only the position and
        // the id.
        calendar.performItemClick(null, 1, 1);
        show(AppHarness.follow(main.get(), MatchActivity.class));
    }
}
