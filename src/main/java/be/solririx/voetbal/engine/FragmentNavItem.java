/*
 * Navigation entry that, when chosen, titles the activity with its name and shows a fresh instance
 * of its fragment class in the activity's content area. The latest instance is kept until
 * deactivate clears it.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class FragmentNavItem extends Tab {

    private final Class fragmentClass;
    private Fragment fragment;

    FragmentNavItem(String name, Class fragmentClass) {
        super(name);
        this.fragmentClass = fragmentClass;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Fragment instantiateFragment(FragmentActivity activity) {
        // Fragment.instantiate creates a new instance by class name on each call and attaches the
        // arguments bundle, which may be null.
        fragment = Fragment.instantiate(activity, getFragmentClass().getName(), getArguments());
        return fragment;
    }

    @Override
    public boolean perform(TabActivity tabActivity) {
        // Set the title
        tabActivity.setTitle(getName());

        // Load the fragment into the activity container
        tabActivity.showFragment(instantiateFragment(tabActivity));
        return true;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    @Override
    public void deactivate() {
        fragment = null;
        super.deactivate();
    }
}
