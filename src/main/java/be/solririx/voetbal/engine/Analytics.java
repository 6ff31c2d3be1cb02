package be.solririx.voetbal.engine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.a.c;
import com.google.android.gms.a.g;
import com.google.android.gms.a.l;

public class Analytics {
	
	private static c tracker;
	private static l defaultTracker;

	/**
	 * Every entry point initialises on first use, so init need not be called beforehand.
	 */
	public static void trackScreen(Activity activity) {
		if (defaultTracker == null) {
			init(activity);
		}
		tracker.a(activity);
	}

	public static void endScreen(Activity activity) {
		if (defaultTracker == null) {
			init(activity);
		}
        tracker.c(activity);
	}

	public static void init(Context context) {
		tracker = c.a(context.getApplicationContext());
		defaultTracker = tracker.a(XmlRes.analytics);

		// The cast requires the application context to be an Application.
		tracker.a((Application)context.getApplicationContext());
		defaultTracker.b(true);
	}

	public static void trackEvent(Context context, String cat, String action, String label) {
		if (defaultTracker == null) {
			init(context);
		}
        if (label == null) {
            defaultTracker.a(new g(cat, action).a());
        } else {
            defaultTracker.a(new g(cat, action).c(label).a());
        }
	}

}
