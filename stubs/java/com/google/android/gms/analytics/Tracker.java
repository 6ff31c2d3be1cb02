// Stand-in for the analytics tracker: logs each hit under the tag "Analytics".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", "event " + hit.get("category") + "/" + hit.get("action") + "/" + hit.get("label"));
    }
}
