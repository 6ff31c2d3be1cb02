// Stand-in for the ad request builder; the built request is the builder itself.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    final List<String> keywords = new ArrayList<String>();

    /** Keyword. */
    public d_2 a(String keyword) {
        keywords.add(keyword);
        return this;
    }

    /** Build. */
    public d_2 a() {
        return this;
    }
}
