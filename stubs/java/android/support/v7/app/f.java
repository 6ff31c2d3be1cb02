// Stand-in for the support library's v7 tab listener.
package android.support.v7.app;

import android.support.v4.app.FragmentTransaction;

public interface f {

    /** Selected. */
    void a(e tab, FragmentTransaction transaction);

    /** Unselected. */
    void b(e tab, FragmentTransaction transaction);

    /** Reselected. */
    void c(e tab, FragmentTransaction transaction);
}
