package be.solririx.voetbal.engine;

import android.app.Activity;

/**
 * Ad hooks that receive the activity on each call instead of holding one.
 */
public abstract class AdBannerBase {

    public abstract void pauseTracking(Activity activity);

    public abstract void trackTeam(Activity activity, int newTeamId);

    public abstract void resumeTracking(Activity activity);

}
