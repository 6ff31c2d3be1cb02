/*
 * Navigation entry that launches an activity of the given class, copying its arguments into the
 * intent extras when present; perform always returns true.
 */
package be.solririx.voetbal.engine;

import android.content.Intent;
import android.os.Bundle;

/**
 * Navigate to an activity
 */
public class TabConfig extends Tab {

    private final Class activityClass;
    /**
     * -1 means no result is expected and perform uses startActivity; setRequestCode(5), for
     * example, switches it to startActivityForResult with code 5.
     */
    private int requestCode = -1;

    TabConfig(String name, Class activityClass) {
        super(name);
        this.activityClass = activityClass;
    }

    public TabConfig setRequestCode(int code) {
        this.requestCode = code;
        return this;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    @Override
    public boolean perform(TabActivity activity) {
        // Create the intent
        Intent intent = new Intent(activity, getActivityClass());

        // Add the arguments as intent extras
        Bundle arguments = getArguments();
        if (arguments != null) {
            intent.putExtras(arguments);
        }

        // Navigate to the new activity
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }

        return true;
    }

    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
