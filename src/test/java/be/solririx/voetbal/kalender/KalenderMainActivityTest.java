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
        assertEquals(1, next.requestCode);

        shadowOf(activity).receiveResult(next.intent, android.app.Activity.RESULT_CANCELED, new Intent());
        assertTrue(activity.isFinishing());
    }
}
