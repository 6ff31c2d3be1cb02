/*
 * Wraps Google Analytics behind static methods that share one analytics instance and one tracker,
 * both created lazily by init when any method finds the tracker missing. Screen start and stop
 * reports go to the analytics instance, while events go to the tracker, whose id comes from an XML
 * resource.
 */
package be.solririx.voetbal.engine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics {
	
	private static GoogleAnalytics analytics;
	private static Tracker defaultTracker;

	public static void trackScreen(Activity activity) {
		if (defaultTracker == null) {
			init(activity);
		}
		analytics.reportActivityStart(activity);
	}

	public static void endScreen(Activity activity) {
		if (defaultTracker == null) {
			init(activity);
		}
        analytics.reportActivityStop(activity);
	}

	/**
	 * Calling init again replaces both statics with a fresh instance and a new tracker.
	 */
	public static void init(Context context) {
		analytics = GoogleAnalytics.getInstance(context.getApplicationContext());
		defaultTracker = analytics.newTracker(XmlRes.analytics);

		analytics.enableAutoActivityReports((Application)context.getApplicationContext());
		defaultTracker.enableAutoActivityTracking(true);
	}

	public static void trackEvent(Context context, String cat, String action, String label) {
		if (defaultTracker == null) {
			init(context);
		}
        // A null label sends the event with only its category and action.
        if (label == null) {
            defaultTracker.send(new HitBuilders.EventBuilder(cat, action).build());
        } else {
            defaultTracker.send(new HitBuilders.EventBuilder(cat, action).setLabel(label).build());
        }
	}

}
