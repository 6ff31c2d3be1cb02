// Stand-in for the compat activity base of the support library's v7 part, which no registry
// serves under this name: the real support-v4 FragmentActivity with the framework's action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class g extends FragmentActivity {

    private a actionBar;

    /** The action bar. */
    public a a() {
        if (actionBar == null) {
            actionBar = new a(getActionBar());
        }
        return actionBar;
    }

    /** Shows or hides the indeterminate progress in the title. */
    public void a(boolean visible) {
        setProgressBarIndeterminateVisibility(visible);
    }
}
