// Stand-in for the analytics service: no data leaves the device. Each report is written to the
// log under the tag "Analytics".
package com.google.android.gms.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class c {

    private static c instance;

    /** The instance for a context. */
    public static c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** A tracker configured by an xml resource id. */
    public l a(int configResId) {
        return new l();
    }

    /** Automatic activity reports. */
    public void a(Application application) {
        Log.i("Analytics", "auto activity reports for " + application.getPackageName());
    }

    /** Activity start. */
    public void a(Activity activity) {
        Log.i("Analytics", "start " + activity.getClass().getSimpleName());
    }

    /** Activity stop. */
    public void c(Activity activity) {
        Log.i("Analytics", "stop " + activity.getClass().getSimpleName());
    }
}
