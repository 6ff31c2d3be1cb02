package be.solririx.voetbal.engine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer-based activity. Subclasses supply createItems. The drawer is rebuilt in onStart and the
 * default item is applied in onResume.
 */
public abstract class TabActivity extends AppCompatActivity {

    public Tab currentItem;
    String currentTitle;
    String appName;
    protected SettingsStore info;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    private NavAdapter navAdapter;
    Handler handler;
    private Thread loaderThread;

    /**
     * position indexes navAdapter directly, so it must come from the current adapter.
     */
    void selectItem(int position) {
        drawerList.setItemChecked(position, true);
        drawerLayout.closeDrawer(drawerList);
        activate((Tab) navAdapter.getItem(position));
    }

    /**
     * Exceptions, such as committing after state is saved, are only logged. The previous fragment
     * then stays on screen.
     */
    protected void showFragment(Fragment fragment) {
        try {
            Log.d("Sidebar", "setcontentfragment " + fragment.getClass().getName());
            // Insert the fragment by replacing any existing fragment
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(IdRes.content, fragment).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The old item is deactivated before perform. If perform returns false, currentItem still
     * points to that deactivated item.
     */
    public boolean activate(Tab item) {
        // Notify previous item we are leaving
        if (currentItem != null)
            currentItem.deactivate();

        boolean result = false;

        // Perform the action for this item
        if (item.perform(this)) {
            currentItem = item;

            // Notify we are switching
            currentItem.onSelected();

            result = true;

        }

        return result;
    }

    /**
     * Does nothing when the same instance is already current.
     */
    protected void updateItem(Tab newItem) {
        if (newItem != currentItem) {
            // Update the screen
            if (activate(newItem)) {
                // The screen change succeeded
                currentItem = newItem;
            }
        }
    }

    /**
     * With no current item, calls createItems again and returns the first entry, or null when the
     * list is empty.
     */
    public Tab getDefaultItem() {
        if (currentItem == null) {
            List items = createItems();
            int count = items.size();
            if (count > 0) {
                return (Tab) items.get(0);
            }
        }

        return currentItem;
    }

    /**
     * Default is an empty drawer.
     */
    public List createItems() {
        return new ArrayList();
    }

    /**
     * Let the current item know the back button was pressed
     */
    @Override
    public void onBackPressed() {
        if (currentItem != null)
            currentItem.onBackPressed();

        super.onBackPressed();
    }

    /**
     * drawerToggle is created in onCreate, so configuration changes must not arrive earlier.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * setContentView must come before findViewById. WaitFragment fills the content until an item
     * is activated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appName = getString(StringRes.app_name);

        // Content
        setContentView(LayoutRes.sidebar);
        showFragment(new WaitFragment());

        // Drawer
        drawerLayout = (DrawerLayout) findViewById(IdRes.drawer_layout);
        drawerList = (ListView) findViewById(IdRes.left_drawer);

        drawerToggle = new DrawerToggle(this, this, drawerLayout, StringRes.app_name, StringRes.app_name);

        // Set the drawer toggle as the DrawerListener
        drawerLayout.setDrawerListener(drawerToggle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Capture ListView item click events
        drawerList.setOnItemClickListener(new ItemClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            // The actionbar home/up icon was tapped
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred
        drawerToggle.syncState();

    }

    /**
     * Runs after onStart, so the drawer adapter already exists when the default item is applied.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fill our currentItem based on the defaults
        // provided by our subclass
        updateItem(getDefaultItem());
    }

    /**
     * Rebuilds the drawer items when the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("Kalender", "Started - onStart");

        refreshDrawer();
    }

    public SettingsStore getInfo() {
        if (info == null) {
            info = AppUtils.getSettings(this);
        }
        return info;
    }

    /**
     * Replaces the adapter with a fresh item list. drawerList must already exist from onCreate.
     */
    public void refreshDrawer() {
        // Bind the items with the adapter for the list view
        navAdapter = new NavAdapter(this, this, createItems());
        drawerList.setAdapter(navAdapter);
    }

    /**
     * currentTitle is restored by DrawerToggle when the drawer closes. The cast throws for a
     * CharSequence that is not a String.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(getInfo().getClubName());

        currentTitle = (String) title;
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must run on the UI thread for
     * ItemUpdater to touch views.
     */
    protected void startLoading() {
        // Create the handler adapter
        if (handler == null)
            handler = new Handler();

        // Create and start the thread that loads the default item
        loaderThread = new Thread(new ItemLoader(this));
        loaderThread.start();
    }

}
