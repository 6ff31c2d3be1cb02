// Stand-in for the ad size.
package com.google.android.gms.ads;

public class e_2 {

    /** The banner size. */
    public static final e_2 g = new e_2(320, 50);

    final int width;
    final int height;

    e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
