/*
 * Fills the navigation drawer list from a list of Tab objects, one simple_list_item_1 row each.
 * getView lets ArrayAdapter create or recycle the row, then overwrites its text with the tab's
 * indented title and bolds the selected entry.
 */
package be.solririx.voetbal.engine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for the navigation drawer view
 */
class NavAdapter extends ArrayAdapter {

    final TabActivity owner;

    public NavAdapter(TabActivity owner, Context context, List items) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, items);
        this.owner = owner;
    }

    protected void bindPosition(View view, int position) {
        Tab item = (Tab) getItem(position);
        bindItem(view, item);
    }

    protected void bindItem(View view, Tab item) {
        TextView textView = (TextView) view.findViewById(android.R.id.text1);

        // Determine the text
        String text = item.getTitle();
        // Two spaces per depth level: a depth-2 entry titled Teams shows as four spaces followed
        // by Teams.
        for (int i = 0; i < item.getDepth(); i += 1)
            text = "  " + text;

        textView.setText(text);
        // Both typefaces are set explicitly because a recycled row may still be bold from an
        // earlier item.
        if (item.isSelected())
            textView.setTypeface(null, Typeface.BOLD);
        else
            textView.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Create a new view if necessary
        View view = super.getView(position, convertView, parent);
        // Bind the contents of the item into the view
        bindPosition(view, position);
        return view;
    }
}
