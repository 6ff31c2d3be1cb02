/*
 * Renders each Club of a TeamListFragment's list as a row with its name and a star that shows
 * whether it is a favourite, and wires the star to a StarClickListener that reaches the same
 * fragment.
 */
package be.solririx.voetbal.engine.teamlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.solririx.voetbal.engine.AppUtils;
import be.solririx.voetbal.engine.IdRes;
import be.solririx.voetbal.engine.LayoutRes;
import be.solririx.voetbal.engine.model.Club;

import java.util.List;

class TeamListAdapter
        extends ArrayAdapter {

    final TeamListFragment fragment;

    TeamListAdapter(TeamListFragment fragment, Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the ListView is reused; only a null convertView leads to inflating a
        // new row.
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = this.fragment.getInflater();
            v = vi.inflate(LayoutRes.list_item_team, null);
        }

        Club team = (Club) getItem(position);
        TextView txtName = (TextView) v.findViewById(IdRes.name);
        txtName.setText(team.clubName);
        ImageView cbxSelected = (ImageView) v.findViewById(IdRes.star);
        cbxSelected.setSelected(team.isFavorite(AppUtils.getSettings(this.fragment.getActivity())));
        // A new listener is set on every bind, so the star on a recycled row acts on the club now
        // shown, not on the club the row held before.
        cbxSelected.setOnClickListener(new StarClickListener(this, team, cbxSelected));
        return v;
    }
}
