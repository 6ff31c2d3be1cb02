/*
 * Turns each row of a terrain cursor into a list item: newView inflates
 * LayoutRes.list_item_terrain through the owning fragment's inflater and pads it, and bindView
 * converts the current row to a Venue that MatchViews writes into the view.
 */
package be.solririx.voetbal.engine;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import be.solririx.voetbal.engine.model.Venue;

class TerrainCursorAdapter extends CursorAdapter {

    final MatchListFragment fragment;

    TerrainCursorAdapter(MatchListFragment fragment, Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.fragment = fragment;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View v = fragment.getInflater().inflate(LayoutRes.list_item_terrain, null);
        v.setPadding(8, 4, 8, 4);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        MatchViews.bindVenue(Venue.fromCursor(cursor), view);
    }
}
