// Stand-in for the analytics event builder.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class g {

    private final Map<String, String> hit = new HashMap<String, String>();

    public g(String category, String action) {
        hit.put("category", category);
        hit.put("action", action);
    }

    /** Label. */
    public g c(String label) {
        hit.put("label", label);
        return this;
    }

    /** Builds the hit. */
    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
