/*
 * Robolectric tests of the main activity's navigation drawer, a ListView of TextView rows. It
 * shows club names in bold, the active club's pages indented beneath its name, then Settings and
 * club selection. Tapping a row swaps the content fragment, starts another activity, or switches
 * the active club. Switching reopens that club's database and rebuilds the drawer with the new
 * club first.
 */
package be.solririx.voetbal.kalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import be.solririx.voetbal.AppHarness;
import be.solririx.voetbal.engine.AppUtils;
import be.solririx.voetbal.engine.IdRes;
import be.solririx.voetbal.engine.SettingsActivity;
import be.solririx.voetbal.engine.TeamSelectActivity;
import be.solririx.voetbal.engine.VoetbalDatabase;
import be.solririx.voetbal.engine.teamlist.FavoritesFragment;
import be.solririx.voetbal.engine.teamlist.ScheduleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
    }

    /**
     * Renders each row through the adapter and appends " (bold)" when the typeface style has the
     * BOLD bit, so both text and weight are compared. A null typeface counts as not bold.
     */
    static List<String> labels(ListView drawer) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            TextView row = (TextView) drawer.getAdapter().getView(i, null, drawer);
            labels.add(row.getText() + (row.getTypeface() != null
                    && (row.getTypeface().getStyle() & Typeface.BOLD) != 0 ? " (bold)" : ""));
        }
        return labels;
    }

    static void tap(ListView drawer, int position) {
        // Passes the row view and uses the position as both position and id. It then runs queued
        // main-looper tasks so fragment changes and started activities are in place before the
        // assertions.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerListsTheClubsAndShowsEachScreen() throws Exception {
        KalenderMainActivity activity = AppHarness.launchMain(11).get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(IdRes.content) instanceof FavoritesFragment);
        ListView drawer = (ListView) activity.findViewById(IdRes.left_drawer);

        // Row indexes: 0 is the active club, 1–3 are its pages (two leading spaces), 4 is the
        // other stored club, 5 is Settings and 6 is club selection. The taps below rely on these
        // indexes.
        assertEquals(List.of("KVC Meerhout (bold)", "  Mijn kalender", "  Clubkalender", "  Teams", "SK Lindeveld (bold)",
                "Settings", "Selecteer een club"), labels(drawer));

        tap(drawer, 2);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(IdRes.content) instanceof ScheduleFragment);
        // Rows 3 (Teams) and 5 (Settings) start activities instead of replacing the content
        // fragment.
        tap(drawer, 3);
        assertEquals(TeamSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(drawer, 5);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Tapping row 4 makes 2207 active, reopens VoetbalDatabase on 2207.db and starts team
        // selection. The two clubs then swap places in the drawer: 2207 moves to row 0 and 4123 to
        // row 4.
        tap(drawer, 4);
        assertEquals("2207", activity.getInfo().getStammnummerLastUsed());
        assertEquals("SK Lindeveld", activity.getInfo().getClubName());
        assertEquals(AppUtils.getDatabaseFile(activity, "2207.db"), VoetbalDatabase.databaseInfo.getFile());
        assertEquals(TeamSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SK Lindeveld (bold)", labels(drawer).get(0));
        assertEquals("KVC Meerhout (bold)", labels(drawer).get(4));
    }

    @Test
    public void switchingToAClubWhoseCalendarIsMissingOpensTeamSelection() throws Exception {
        KalenderMainActivity activity = AppHarness.launchMain(11).get();
        // The delete must succeed, which shows the file was there. Switching to 2207 then still
        // makes it active, and with no calendar file the drawer goes to team selection.
        assertTrue(AppUtils.getDatabaseFile(activity, "2207.db").delete());

        tap((ListView) activity.findViewById(IdRes.left_drawer), 4);
        assertEquals("2207", activity.getInfo().getStammnummerLastUsed());
        assertEquals(TeamSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
