package be.solririx.voetbal.engine;

import android.app.Activity;
import android.util.Log;

public class AdsHelper {

	private static AdBannerBase adManager;
	
	/**
	 * There is no null check, so setAdManager must run before showBanner or hideBanner.
	 */
	public static void showBanner(Activity activity) {
		adManager.onAdPause(activity);
	}
	
	/**
	 * A missing manager is tolerated, and any exception is logged instead of thrown.
	 */
	public static void showInterstitial(Activity activity, int showCount) {
		try {
		if (adManager != null) {
			adManager.onAdEvent(activity, showCount);
		}
		} catch (Exception ex) {
			Log.w("ads", ex.getMessage());
		}
	}
	
	public static void setAdManager(AdBannerBase adManagerInstance) {
		adManager = adManagerInstance;
	}

	public static void hideBanner(Activity activity)
	{
		adManager.onAdResume(activity);
	}

	
}
