/*
 * Checks the match screen: its tabs for different matches and result settings, the texts on the
 * first page, the menu items and the intents they start, and that an unknown match or team id
 * closes its screen. setUp launches main with team 11 followed, and open starts MatchActivity the
 * app's own way and builds it from that intent. The agenda and navigation items show when the
 * handle helper has registered a handler for their intents, and they are hidden otherwise.
 */
package be.solririx.voetbal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.widget.TextView;

import be.solririx.voetbal.AppHarness;
import be.solririx.voetbal.kalender.KalenderMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {

    KalenderMainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
        main = AppHarness.launchMain(11).get();
    }

    MatchActivity open(int matchId, boolean showResults) {
        // launch starts the intent from main, and follow builds the match screen from it.
        MatchActivity.launch(main, matchId, showResults);
        return AppHarness.follow(main, MatchActivity.class);
    }

    static List<String> tabs(MatchActivity activity) {
        ActionBar bar = activity.getSupportActionBar();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            titles.add(bar.getTabAt(i).getText().toString());
        }
        return titles;
    }

    static Menu menu(MatchActivity activity) {
        // A RoboMenu lets onCreateOptionsMenu run without a real action bar; the tests read item
        // visibility from the returned menu.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Registers a fake activity for the intent with Robolectric's package manager, so a lookup for
     * a handler of that intent finds one.
     */
    void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "org.example.handler";
        info.activityInfo.name = "Handler";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void matchTabsAndMenuAddShareAndNavigate() throws Exception {
        // An edit intent for an event stands for a calendar app, and the navigation URI below
        // stands for a maps app.
        handle(new Intent(Intent.ACTION_EDIT).setType("vnd.android.cursor.item/event"));
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=51.132,5.078")));
        MatchActivity activity = open(105, true);

        // With results on, match 105 has three tabs: its time, the previous meeting and the
        // results.
        assertEquals(List.of(activity.match.getTimeText(), "Vorige keer", "Uitslagen"), tabs(activity));
        MatchFragment fragment = TeamDetailActivityTest.page(activity, MatchFragment.class);
        assertEquals("Meerhout A", fragment.homeTeamView.getText().toString());
        assertEquals("Competitie", fragment.statusView.getText().toString());
        assertEquals("Sportpark De Vennen", ((TextView) fragment.terrainView.findViewById(IdRes.name)).getText().toString());
        Menu menu = menu(activity);
        assertTrue(menu.findItem(IdRes.menu_agenda).isVisible());
        assertTrue(menu.findItem(IdRes.menu_nav).isVisible());

        shadowOf(activity).clickMenuItem(IdRes.menu_agenda);
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        // The event must begin at the match start in milliseconds, computed through toDate from
        // the stored unix seconds.
        long begin = event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
        assertEquals(AppUtils.toDate(activity.match.startTime).getTime(), begin);
        // The event ends two hours after it begins: 2 * 3600 * 1000 = 7,200,000 ms.
        assertEquals(begin + 2 * 3600 * 1000, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Meerhout A - Oosterbeek A", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Vennenstraat 1, 2450 Meerhout", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // The description must equal the text that describe gives for the same match.
        assertEquals(activity.match.describe(activity), event.getStringExtra(CalendarContract.Events.DESCRIPTION));

        shadowOf(activity).clickMenuItem(IdRes.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share goes through a chooser; the actual send intent is inside it as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Meerhout A - Oosterbeek A", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Sportpark De Vennen"));

        shadowOf(activity).clickMenuItem(IdRes.menu_nav);
        // The navigation item starts the same URI that got a handler at the start of the test.
        assertEquals("google.navigation:q=51.132,5.078", shadowOf(activity).getNextStartedActivity().getDataString());

        // The home button must close the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsFollowTheMatchAndUnhandledMenuItemsHide() throws Exception {
        // No handler is registered in this test, so the agenda and navigation items must be
        // hidden. Match 107 has "Adressen" as its second tab instead of "Vorige keer".
        MatchActivity cup = open(107, true);
        assertEquals(List.of(cup.match.getTimeText(), "Adressen", "Uitslagen"), tabs(cup));
        Menu menu = menu(cup);
        assertFalse(menu.findItem(IdRes.menu_agenda).isVisible());
        assertFalse(menu.findItem(IdRes.menu_nav).isVisible());
        // Selecting the second tab shows the address list, with two terrains.
        cup.getSupportActionBar().selectTab(cup.getSupportActionBar().getTabAt(1));
        MatchListFragment addresses = TeamDetailActivityTest.page(cup, MatchListFragment.class);
        assertEquals(List.of("Sportpark De Vennen", "Oefenveld De Vennen"), AppHarness.rows(addresses.getListView()));

        // Match 106 shows "Uitgesteld" instead of its time and has no previous-meeting tab.
        assertEquals(List.of("Uitgesteld", "Uitslagen"), tabs(open(106, true)));
        // With showResults set to false, the "Uitslagen" tab is dropped.
        MatchActivity withoutResults = open(105, false);
        assertEquals(List.of(withoutResults.match.getTimeText(), "Vorige keer"), tabs(withoutResults));

        MatchActivity previous = open(101, false);
        MatchFragment played = TeamDetailActivityTest.page(previous, MatchFragment.class);
        // For match 101, the time view shows the score "1 - 3".
        assertEquals("1 - 3", played.timeView.getText().toString());
    }

    @Test
    public void aMatchOrTeamThatIsNotStoredClosesItsScreen() throws Exception {
        // Neither id is in the stub data.
        MatchActivity.launch(main, 9999, true);
        TeamDetailActivity.launch(main, 9999);
        // Started intents are taken newest first, so the team screen's intent comes out before the
        // match screen's.
        Activity team = Robolectric.buildActivity(TeamDetailActivity.class, shadowOf(main).getNextStartedActivity()).create().get();
        // Only create runs, so each screen must finish from within onCreate.
        Activity match = Robolectric.buildActivity(MatchActivity.class, shadowOf(main).getNextStartedActivity()).create().get();
        for (Activity screen : List.of(team, match)) {
            assertTrue(screen.isFinishing());
            // Android throws SuperNotCalledException when onCreate skips super.onCreate.
            assertTrue((Boolean) ReflectionHelpers.getField(screen, "mCalled"));
        }
    }
}
