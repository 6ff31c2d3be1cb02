/*
 * Checks the calendar lists on the main screen against the stub server's data: my calendar with
 * followed teams, friendlies and results; the club calendar grouped by day; and that rows are
 * collected off the main thread. Each test launches main through AppHarness with the given
 * followed teams and waits for the list fragment to get its adapter. It then compares the row
 * texts and taps a row to check the match id in the intent that the tap starts.
 */
package be.solririx.voetbal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import be.solririx.voetbal.AppHarness;
import be.solririx.voetbal.engine.teamlist.FavoritesFragment;
import be.solririx.voetbal.engine.teamlist.ScheduleFragment;
import be.solririx.voetbal.kalender.KalenderMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarListsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
    }

    static ListView list(KalenderMainActivity main, Class<?> type) throws Exception {
        // Both conditions must hold, because the adapter is set only after the rows have been
        // collected in the background.
        AppHarness.waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(IdRes.content))
                && ((android.support.v4.app.ListFragment) main.getSupportFragmentManager().findFragmentById(IdRes.content)).getListAdapter() != null);
        return ((android.support.v4.app.ListFragment) main.getSupportFragmentManager().findFragmentById(IdRes.content)).getListView();
    }

    static void tapAndExpectMatch(KalenderMainActivity main, ListView list, int position, int matchId) {
        // The row view is null; the click passes the position as the id too.
        list.performItemClick(null, position, position);
        // Takes the intent that the click started; a missing matchid extra reads as 0.
        assertEquals(matchId, shadowOf(main).getNextStartedActivity().getIntExtra("matchid", 0));
    }

    @Test
    public void myCalendarListsFollowedTeamsFriendliesAndLatestResults() throws Exception {
        // Teams 11 and 12 are followed.
        KalenderMainActivity main = AppHarness.launchMain(11, 12).get();
        ListView list = list(main, FavoritesFragment.class);

        // Headers share the index range with matches: "Mijn teams" is at 0, "Vriendschappelijk" at
        // 5 and "Uitslagen" at 7.
        assertEquals(List.of("Mijn teams", "Meerhout U17 - Mol U17", "Meerhout A - Oosterbeek A", "Meerhout A - Westerlo A",
                "Meerhout A - Geel A", "Vriendschappelijk", "Meerhout Veteranen - Retie Veteranen",
                "Uitslagen", "Meerhout A - Berkhoven A", "Meerhout U17 - Lindeveld U17"), AppHarness.rows(list));
        // Index 8 is the first result, "Meerhout A - Berkhoven A", which is match 103.
        tapAndExpectMatch(main, list, 8, 103);
    }

    @Test
    public void clubCalendarGroupsTheComingMatchesByDay() throws Exception {
        KalenderMainActivity main = AppHarness.launchMain(11).get();
        // Switches the content to the club calendar through a fragment tab item.
        main.activate(Tab.newFragmentItem(main.getString(StringRes.tab_title_clubkalender), ScheduleFragment.class));
        ListView list = list(main, ScheduleFragment.class);

        // The expected day headers are counted from today's midnight, so the stub data must place
        // matches relative to the current date.
        Date today = AppUtils.truncateToDay(new Date());
        // Only the first eight rows are compared; each day header is followed by one match.
        assertEquals(List.of(day(today, 2), "Meerhout U17 - Mol U17", day(today, 3), "Meerhout A - Oosterbeek A",
                day(today, 5), "Meerhout A - Westerlo A", day(today, 6), "Meerhout Veteranen - Retie Veteranen"),
                AppHarness.rows(list).subList(0, 8));
        // Index 3 is "Meerhout A - Oosterbeek A", which is match 105.
        tapAndExpectMatch(main, list, 3, 105);
    }

    /** My calendar, noting the thread that collects its rows. */
    public static class WatchedFavorites extends FavoritesFragment {
        /**
         * Static so the test can read it after the fragment has run; each collectItems call
         * overwrites it.
         */
        static Thread collector;

        @Override
        protected void collectItems() {
            // Recorded before delegating, so the thread is noted even if collecting fails.
            collector = Thread.currentThread();
            super.collectItems();
        }
    }

    @Test
    public void rowsAreCollectedAwayFromTheMainThread() throws Exception {
        KalenderMainActivity main = AppHarness.launchMain(11).get();
        main.activate(Tab.newFragmentItem(main.getString(StringRes.tab_title_mijn_kalender), WatchedFavorites.class));
        list(main, WatchedFavorites.class);

        // The collecting thread must not be the main looper's thread.
        assertNotEquals(Looper.getMainLooper().getThread(), WatchedFavorites.collector);
    }

    static String day(Date today, int days) {
        // Builds the expected header text with the same AppUtils conversions and full-date format
        // that the test expects the list to use.
        return AppUtils.formatFullDate(AppUtils.toUnixSeconds(AppUtils.addDays(today, days)));
    }
}
