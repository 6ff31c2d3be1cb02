// Stand-in for the support library's v7 drawer toggle: opens and closes the drawer from the home
// item. It draws no indicator.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class t implements DrawerLayout.DrawerListener {

    final DrawerLayout drawerLayout;

    public t(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        this.drawerLayout = drawerLayout;
    }

    public void a(Configuration newConfig) {
    }

    /** Opens or closes the drawer for the home item, and says whether it did. */
    public boolean a(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
        return true;
    }

    /** Syncs the indicator with the drawer; there is no indicator to sync. */
    public void a() {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
