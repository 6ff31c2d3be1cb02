/*
 * Shows each club as a row with its name and number, plus a star whose selected state comes from
 * the activity's club store. Tapping the star adds the club to that store or removes it.
 */
package be.solririx.voetbal.kalender;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Club rows: the name and number, and a star that stores or removes the club.
 */
class ClubListAdapter
        extends ArrayAdapter<ClubEntry> {
    final SelectClubActivity activity;

    ClubListAdapter(SelectClubActivity activity, Context context, ClubEntry[] clubs) {
        // The base adapter inflates list_item_team and writes the item's toString into R.id.name,
        // and getView then overwrites that text.
        super(context, R.layout.list_item_team, R.id.name, clubs);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        final ClubEntry club = getItem(position);
        ((TextView) v.findViewById(R.id.name)).setText(club.clubName + " (" + club.clubNumber + ")");
        final ImageView star = (ImageView) v.findViewById(R.id.star);
        // Rows are recycled through convertView, so the star state and its listener are set again
        // on every bind.
        star.setSelected(this.activity.getClubStore().containsClub(club.clubNumber));
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClubStore store = activity.getClubStore();
                if (store.containsClub(club.clubNumber)) {
                    store.removeClub(club);
                } else {
                    store.addClub(club);
                }
                // Reads the store again rather than flipping the flag, so the star shows what the
                // store holds after the change.
                star.setSelected(store.containsClub(club.clubNumber));
            }
        });
        return v;
    }
}
