/*
 * Robolectric tests that check ads and analytics through log output. The ad and analytics classes
 * in use write each call to the Android log under the tags "Ads" and "Analytics", and these tests
 * read the entries back from ShadowLog. The tests cover the banner's visibility and its
 * pause/resume following the activity lifecycle, and the banner being left out when the "admobid"
 * metadata is empty. They also cover activity start/stop and a share menu event reaching
 * analytics.
 */
package be.solririx.voetbal.kalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import be.solririx.voetbal.AppHarness;
import be.solririx.voetbal.engine.IdRes;
import be.solririx.voetbal.engine.MatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
        // Clears entries from earlier tests so logged() sees only this test's lines. The banner
        // test compares the exact list in order.
        ShadowLog.clear();
    }

    /**
     * Returns just the message text of each entry under the tag, in logging order.
     */
    static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerIsShownOnceLoadedAndPausesAndResumesWithTheScreen() {
        ActivityController<KalenderMainActivity> controller = Robolectric.buildActivity(KalenderMainActivity.class).create();
        View banner = ((LinearLayout) controller.get().findViewById(IdRes.root)).findViewById(1);
        // After create alone the banner is GONE. The ad view posts its loaded callback, so the
        // banner only turns VISIBLE after the activity is started, resumed and made visible.
        assertEquals(View.GONE, banner.getVisibility());

        controller.start().resume().visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
        controller.pause();
        controller.resume();
        // Expected order: one load, with the keyword list [voetbal], during start-up. Then each
        // resume and pause is logged as it happens. No second load occurs on resume.
        assertEquals(List.of("load stand-in-banner [voetbal]", "resume stand-in-banner", "pause stand-in-banner",
                "resume stand-in-banner"), logged("Ads"));
    }

    @Test
    public void withoutAnAdUnitNoBannerIsAdded() throws Exception {
        // An empty "admobid" value means no ad view is added at all, so the lookup by id 1 gives
        // null rather than a hidden view.
        AppHarness.setMetaData(RuntimeEnvironment.getApplication(), "admobid", "");
        KalenderMainActivity activity = Robolectric.buildActivity(KalenderMainActivity.class).setup().get();
        assertNull(activity.findViewById(IdRes.root).findViewById(1));
    }

    @Test
    public void screensAndEventsReachAnalytics() throws Exception {
        KalenderMainActivity main = AppHarness.launchMain(11).get();
        // Under Robolectric the main activity only records the start intent. The test replays that
        // intent to build MatchActivity, so the extras set by launch (match 105) reach it.
        MatchActivity.launch(main, 105, true);
        ActivityController<MatchActivity> match = Robolectric.buildActivity(MatchActivity.class,
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup();
        org.robolectric.Shadows.shadowOf(match.get()).clickMenuItem(IdRes.menu_share);
        // Pausing then stopping produces the stop report. The checks use contains because other
        // reports may also be logged, and reports.toString() prints the whole log on failure.
        match.pause().stop();

        List<String> reports = logged("Analytics");
        assertTrue(reports.toString(), reports.contains("start MatchActivity"));
        assertTrue(reports.toString(), reports.contains("event match/menu/share"));
        assertTrue(reports.toString(), reports.contains("stop MatchActivity"));
    }
}
