// Stand-in for the analytics tracker: logs each hit under the tag "Analytics".
package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

public class l {

    /** Automatic activity tracking. */
    public void b(boolean enabled) {
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", "event " + hit.get("category") + "/" + hit.get("action") + "/" + hit.get("label"));
    }
}
