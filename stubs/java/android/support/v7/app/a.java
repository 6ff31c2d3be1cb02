// Stand-in for the support library's v7 action bar: hands each call on to the framework's
// android.app.ActionBar.
package android.support.v7.app;

import android.app.ActionBar;
import android.content.Context;
import android.widget.SpinnerAdapter;

public class a {

    final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Home as up. */
    public void a(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /** Home button enabled. */
    public void b(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public CharSequence a() {
        CharSequence title = bar.getTitle();
        return title == null ? null : title.toString();
    }

    public void b(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    public void b(int subtitle) {
        bar.setSubtitle(subtitle);
    }

    /** Navigation mode. */
    public int b() {
        return bar.getNavigationMode();
    }

    public void c(int mode) {
        bar.setNavigationMode(mode);
    }

    /** A new tab. */
    public e d() {
        return new e(bar.newTab());
    }

    /** Removes all tabs. */
    public void e() {
        bar.removeAllTabs();
    }

    /** The themed context. */
    public Context f() {
        return bar.getThemedContext();
    }

    /** Selects a navigation item. */
    public void a(int position) {
        bar.setSelectedNavigationItem(position);
    }

    public void a(e tab) {
        bar.addTab(tab.tab);
    }

    /** List navigation. */
    public void a(SpinnerAdapter adapter, final d listener) {
        bar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int position, long id) {
                return listener.a(position, id);
            }
        });
    }
}
