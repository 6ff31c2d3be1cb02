/*
 * Forwards a tap on a drawer row to the owning activity's selectItem with the row position, which
 * selectItem uses as the adapter index.
 */
package be.solririx.voetbal.engine;

import android.view.View;
import android.widget.AdapterView;

/**
 * ListView click listener for the drawer view
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final TabActivity owner;

    ItemClickListener(TabActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        owner.selectItem(position);
    }

}
