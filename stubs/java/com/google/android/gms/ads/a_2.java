// Stand-in for the ad listener.
package com.google.android.gms.ads;

public abstract class a_2 {

    /** Loaded. */
    public void a() {
    }
}
