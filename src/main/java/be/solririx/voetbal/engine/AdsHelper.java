/*
 * Keeps one static ad manager and forwards banner pause and resume and ad events to it;
 * setAdManager must run first.
 */
package be.solririx.voetbal.engine;

import android.app.Activity;
import android.util.Log;

public class AdsHelper {

	private static AdBannerBase adManager;
	
	/**
	 * There is no null check, so setAdManager must run before pauseBanner or resumeBanner.
	 */
	public static void pauseBanner(Activity activity) {
		adManager.onAdPause(activity);
	}
	
	public static void showAd(Activity activity, int teamId) {
		try {
		if (adManager != null) {
			adManager.onAdEvent(activity, teamId);
		}
		} catch (Exception ex) {
			// Failures while showing an ad are logged and swallowed, never passed to the caller.
			Log.w("ads", ex.getMessage());
		}
	}
	
	public static void setAdManager(AdBannerBase adManagerInstance) {
		adManager = adManagerInstance;
	}

	public static void resumeBanner(Activity activity)
	{
		adManager.onAdResume(activity);
	}

	
}
