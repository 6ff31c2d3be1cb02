/*
 * Hosts a ViewPager of fragment tabs, supplied by the subclass through createTabs and shown either
 * as action bar tabs or as a list-navigation spinner. onCreate either builds everything at once
 * through setupContent and initTabs or, when needsWaitScreen is true, shows a wait layout and lets
 * TabLoader and TabSelector run the same steps later on the main thread. The tabs array is shared
 * with TabPagerAdapter, and onPageSelected, onTabSelected and onNavigationItemSelected keep pager
 * and action bar on the same position. Analytics screen tracking runs from onStart to onStop.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ArrayAdapter;

public abstract class TabHostActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener,
        ActionBar.OnNavigationListener, ActionBar.TabListener {

    /**
     * tabs is shared with TabPagerAdapter, which reads its length and asks getFragment for each
     * position; it stays null until setTabs.
     */
    ViewPager pager;
    TabPagerAdapter pagerAdapter;
    FragmentTab[] tabs;
    /**
     * Set by initPager so that setTabs builds the pager adapter itself only when setupContent has
     * not already done so.
     */
    private boolean pagerInitialized = false;

    /**
     * Each call asks the tab for a new fragment; the pager adapter calls this for positions it
     * holds no fragment for yet.
     */
    final Fragment getFragment(int position) {
        FragmentTab tab = tabs[position];
        return tab.createFragment();
    }

    private String getTabTitle(int position) {
        FragmentTab tab = tabs[position];
        return tab.getTitle();
    }

    private void initPager() {
        pagerInitialized = true;

        pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        // Tabs left from an earlier setup are removed so setTabs does not append duplicates; list
        // navigation keeps its spinner.
        if (getSupportActionBar().getNavigationMode() != ActionBar.NAVIGATION_MODE_LIST) {
            getSupportActionBar().removeAllTabs();
        }
    }

    void setupContent() {
        // Tabs mode is set before the layout, so setTabs afterwards takes its action bar tab
        // branch.
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        setContentView(LayoutRes.actionbar_tabs);
        pager = (ViewPager) findViewById(IdRes.pager);
        // Page swipes are reported to onPageSelected, which moves the action bar selection to
        // match.
        pager.setOnPageChangeListener(this);
        initPager();
    }

    private void showWaitScreen() {
        // Add a loader
        setContentView(LayoutRes.wait);
    }

    /**
     * Resolves a string resource id to text and delegates to the String overload.
     */
    public FragmentTab createTab(int name, Class fragmentClass, Bundle arguments) {
        return createTab(getString(name), fragmentClass, arguments);
    }

    public FragmentTab createTab(String name, Class fragmentClass, Bundle arguments) {
        FragmentTab tab = new FragmentTab(this);
        tab.title = name;
        tab.fragmentClass = fragmentClass;
        tab.arguments = arguments;
        return tab;
    }

    @Override
    public void onPageSelected(int position) {
        getSupportActionBar().setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
        // Tab taps move the pager; together with onPageSelected this keeps both on the same index.
        pager.setCurrentItem(tab.getPosition());
    }

    public void setTabs(FragmentTab[] tabs) {
        if (!pagerInitialized) {
            initPager();
        }

        this.tabs = tabs;

        // In list navigation the tabs become spinner entries; otherwise each becomes an action bar
        // tab in array order, so tab index equals pager position.
        if (getSupportActionBar().getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST) {
            ArrayAdapter spinnerAdapter = new TabSpinnerAdapter(this, getSupportActionBar().getThemedContext(),
                    LayoutRes.abc_action_bar_view_list_nav_layout, tabs);
            spinnerAdapter.setDropDownViewResource(LayoutRes.support_simple_spinner_dropdown_item);
            getSupportActionBar().setListNavigationCallbacks(spinnerAdapter, this);
        } else {
            for (int idx = 0; idx < this.tabs.length; idx++) {
                ActionBar.Tab tab = getSupportActionBar().newTab();
                tab.setText(getTabTitle(idx));
                tab.setTabListener(this);
                pagerAdapter.notifyDataSetChanged();
                getSupportActionBar().addTab(tab);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(int position, long id) {
        pager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
    }

    public void initTabs(int selected) {
        setTabs(createTabs());
        // Hides the indeterminate progress that the wait path turned on in onCreate.
        getSelf().setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
    }

    public abstract FragmentTab[] createTabs();

    public TabHostActivity getSelf() {
        return this;
    }

    /**
     * Subclasses return true to build tabs later, behind a wait screen, on the TabLoader path.
     */
    public boolean needsWaitScreen() {
        return false;
    }

    /**
     * Read by TabLoader on its worker thread.
     */
    public int getDefaultTab() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that found nothing to show has already called finish: no tabs are built.
        if (isFinishing()) {
            return;
        }

        if (needsWaitScreen()) {
            // requestWindowFeature must come before any setContentView, which showWaitScreen
            // performs next.
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
            getSelf().setSupportProgressBarIndeterminateVisibility(true);
            showWaitScreen();
        } else {
            setupContent();
        }

        if (needsWaitScreen()) {
            // Created here on the main thread, so TabLoader's posted TabSelector runs on the main
            // thread.
            Handler handler = new Handler();
            Thread thread = new Thread(new TabLoader(this, handler));
            thread.start();

        } else {
            initTabs(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Screen tracking starts in onStart and ends in onStop before the superclass stops.
        Analytics.trackScreen(this);
    }

    @Override
    public void onStop() {
        Analytics.endScreen(this);
        super.onStop();
    }


}
