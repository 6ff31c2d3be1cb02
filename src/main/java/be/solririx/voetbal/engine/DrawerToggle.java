package be.solririx.voetbal.engine;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * Customize the toggle behaviour for opening and closing the drawer.
 * <p/>
 * The title on the top of the screen should correspond with the opened or closed state
 */
class DrawerToggle extends ActionBarDrawerToggle {
    /**
     * Holds the owner so it can reach currentTitle and appName.
     */
    final TabActivity owner;

    DrawerToggle(TabActivity owner, Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        super(activity, drawerLayout, openRes, closeRes);
        this.owner = owner;
    }

    /**
     * Restores the title saved when the drawer opened.
     */
    @Override
    public void onDrawerClosed(View view) {
        owner.getSupportActionBar().setTitle(owner.currentTitle);
    }

    /**
     * The title must be saved before it is replaced by the app name, or the app name would be
     * restored on close.
     */
    @Override
    public void onDrawerOpened(View view) {
        // The panel just opened - save the current title
        owner.currentTitle = (String) owner.getSupportActionBar().getTitle();

        // Set the app name
        owner.getSupportActionBar().setTitle(owner.appName);
    }
}
