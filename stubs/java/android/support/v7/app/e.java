// Stand-in for the support library's v7 action bar tab: hands on to the framework's tab.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.FragmentTransaction;

public class e {

    final ActionBar.Tab tab;

    e(ActionBar.Tab tab) {
        this.tab = tab;
    }

    /** Position. */
    public int a() {
        return tab.getPosition();
    }

    /** Text. */
    public e a(CharSequence text) {
        tab.setText(text);
        return this;
    }

    /** The listener; the support transaction is not made here, so it is handed on as null. */
    public e a(final f listener) {
        tab.setTabListener(new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.a(e.this, null);
            }

            @Override
            public void onTabUnselected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.b(e.this, null);
            }

            @Override
            public void onTabReselected(ActionBar.Tab t, FragmentTransaction ft) {
                listener.c(e.this, null);
            }
        });
        return this;
    }
}
