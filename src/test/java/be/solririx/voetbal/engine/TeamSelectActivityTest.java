/*
 * Robolectric test of the team list screen reached from the main activity. Stars toggle the
 * favorites stored in SettingsStore, a row click opens a team, and returning to the main activity
 * shows the favorites page. The star sequence shows that the last favorite cannot be removed.
 */
package be.solririx.voetbal.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import be.solririx.voetbal.AppHarness;
import be.solririx.voetbal.engine.teamlist.FavoritesFragment;
import be.solririx.voetbal.kalender.KalenderMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamSelectActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
    }

    /**
     * Builds a fresh row from the adapter (convertView null) rather than using a laid-out child,
     * then clicks that row's star.
     */
    static void tapStar(ListView list, int position) {
        list.getAdapter().getView(position, null, list).findViewById(IdRes.star).performClick();
    }

    @Test
    public void teamsAreFollowedWithTheStarAndTheLastOneStays() throws Exception {
        ActivityController<KalenderMainActivity> main = AppHarness.launchMain();
        TeamSelectActivity teams = AppHarness.follow(main.get(), TeamSelectActivity.class);
        ListView list = (ListView) teams.findViewById(android.R.id.list);
        SettingsStore settings = AppUtils.getSettings(teams);

        assertEquals(List.of("Meerhout A", "Meerhout U17", "Meerhout Veteranen"), AppHarness.rows(list));
        // Trace: the first tap selects row 0's star. The second tap would leave no team, so a
        // toast appears and {11} stays. Tapping row 1 then row 0 turns the favorites into {12}.
        tapStar(list, 0);
        assertTrue(list.getAdapter().getView(0, null, list).findViewById(IdRes.star).isSelected());
        tapStar(list, 0);
        assertEquals("Er moet minstens één team aangeduid zijn.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new int[] { 11 }, settings.getTeamFavorites());
        tapStar(list, 1);
        tapStar(list, 0);
        assertArrayEquals(new int[] { 12 }, settings.getTeamFavorites());

        // The extra key here is "TeamId", unlike "matchid" in the detail test. The 0 default makes
        // a missing extra fail.
        list.performItemClick(null, 2, 2);
        assertEquals(13, shadowOf(teams).getNextStartedActivity().getIntExtra("TeamId", 0));

        // After a pause and resume, the main activity is expected to show FavoritesFragment in the
        // content container. waitFor lets that swap finish after resume returns.
        main.pause().resume();
        AppHarness.waitFor(() -> main.get().getSupportFragmentManager().findFragmentById(IdRes.content) instanceof FavoritesFragment);
    }
}
