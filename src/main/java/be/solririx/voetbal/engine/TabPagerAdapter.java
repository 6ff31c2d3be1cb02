/*
 * Pager adapter whose page count is the activity's tab count, 0 while tabs is still null, and
 * whose pages come from the activity's getFragment.
 */
package be.solririx.voetbal.engine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {

    final TabHostActivity activity;

    public TabPagerAdapter(TabHostActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tabs == null ? 0 : activity.tabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.getFragment(position);
    }
}
