/*
 * Contract for a banner ad tied to an activity's pause, resume and team events.
 */
package be.solririx.voetbal.engine;

import android.app.Activity;

public abstract class AdBannerBase {

    public abstract void onAdPause(Activity activity);

    public abstract void onAdEvent(Activity activity, int teamId);

    public abstract void onAdResume(Activity activity);

}
