/*
 * Robolectric test of the team detail screen, opened from the main activity for team 11. It checks
 * the three action-bar tabs, the team page's fields and favorite star, the calendar rows, and the
 * results rows shown after the third tab is selected. It ends by checking the match id sent when a
 * calendar row is clicked.
 */
package be.solririx.voetbal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.TextView;

import be.solririx.voetbal.AppHarness;
import be.solririx.voetbal.kalender.KalenderMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
    }

    /**
     * Waits until the fragment manager holds a fragment of the given class, then returns the first
     * match. The wait covers fragments that are attached later, such as after a tab is selected.
     * Without it, findFirst().get() throws NoSuchElementException when no match is there yet.
     */
    static <T extends Fragment> T page(android.support.v4.app.FragmentActivity activity, Class<T> type) throws Exception {
        AppHarness.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void tabsShowTheTeamItsCalendarAndItsResults() throws Exception {
        KalenderMainActivity main = AppHarness.launchMain(11).get();
        TeamDetailActivity.launch(main, 11);
        TeamDetailActivity detail = AppHarness.follow(main, TeamDetailActivity.class);
        ActionBar bar = detail.getSupportActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals("Team", bar.getTabAt(0).getText());
        assertEquals("Kalender", bar.getTabAt(1).getText());
        assertEquals("Uitslagen", bar.getTabAt(2).getText());

        TeamFragment team = page(detail, TeamFragment.class);
        assertEquals("Meerhout A", team.nameView.getText().toString());
        assertEquals("1", team.fieldNumberView.getText().toString());
        assertEquals("Sportpark De Vennen", ((TextView) team.terrainView.findViewById(IdRes.name)).getText().toString());
        // The star starts selected for team 11. One click clears it and leaves zero favorites, so
        // this screen lets the last favorite go, unlike the team list, which keeps it.
        assertTrue(team.starView.isSelected());
        team.starView.performClick();
        assertFalse(team.starView.isSelected());
        assertEquals(0, AppUtils.getSettings(detail).getTeamFavorites().length);

        // The calendar fragment is awaited without selecting tab 1, so it is expected to exist
        // alongside the team page.
        ListView calendar = page(detail, TeamCalendarFragment.class).getListView();
        assertEquals(List.of("Meerhout A - Oosterbeek A", "Meerhout A - Westerlo A", "Meerhout A - Geel A",
                "Meerhout A - Kasterlee A"), AppHarness.rows(calendar));

        bar.selectTab(bar.getTabAt(2));
        ListFragment results = page(detail, MatchResultsFragment.class);
        assertEquals(List.of("Meerhout A - Berkhoven A", "Lindeveld A - Meerhout A", "Oosterbeek A - Meerhout A"),
                AppHarness.rows(results.getListView()));

        // Row 0 is "Meerhout A - Oosterbeek A", which must start an activity with "matchid" 105.
        // The default of 0 makes a missing extra fail the assertion.
        calendar.performItemClick(null, 0, calendar.getAdapter().getItemId(0));
        assertEquals(105, shadowOf(detail).getNextStartedActivity().getIntExtra("matchid", 0));
    }
}
