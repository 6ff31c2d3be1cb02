/*
 * ArrayAdapter over the tabs for list navigation; each row shows the element's toString.
 */
package be.solririx.voetbal.engine;

import android.content.Context;
import android.widget.ArrayAdapter;

class TabSpinnerAdapter extends ArrayAdapter {

    final TabHostActivity activity;

    TabSpinnerAdapter(TabHostActivity activity, Context context, int layoutId, FragmentTab[] tabs) {
        super(context, layoutId, tabs);
        this.activity = activity;
    }

}
