/*
 * Base for navigation entries: each has a name, an optional display title, an indent depth, and
 * enabled and selected flags, while subclasses decide in perform what choosing it does, returning
 * true on success. The static factories pick the subclass for an activity, a runnable or a
 * fragment. Setters return the same object so calls can be chained, and onSelected, deactivate and
 * onBackPressed are empty hooks for subclasses.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;

public abstract class Tab {

    protected Bundle arguments;
    public String name;
    public String title;
    private int depth;
    private boolean enabled = true;
    private boolean selected;

    protected Tab(String name) {
        this.name = name;
    }

    public static Tab newActivityItem(String name, Class activityClass) {
        return new TabConfig(name, activityClass);
    }

    public static Tab newRunnableItem(String name, Runnable runnable) {
        return new RunnableNavItem(name, runnable);
    }

    public static Tab newFragmentItem(String name, Class fragmentClass) {
        return new FragmentNavItem(name, fragmentClass);
    }

    public Tab setTitle(String newName) {
        this.title = newName;
        return this;
    }

    public abstract boolean perform(TabActivity activity);

    public Tab setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onSelected() {

    }

    public void deactivate() {

    }

    public int getDepth() {
        return depth;
    }

    public String getTitle() {
        // Falls back to name when no title was set.
        return title == null ? getName() : title;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public Tab select() {
        this.selected = true;
        return this;
    }

    public Tab disable() {
        enabled = false;
        return this;
    }

    public void onBackPressed() {
    }
}
