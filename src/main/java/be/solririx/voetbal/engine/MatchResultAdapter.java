/*
 * List adapter that shows matches as cards, each inflated through the owning results fragment and
 * filled by MatchViews.bindResult.
 */
package be.solririx.voetbal.engine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import be.solririx.voetbal.engine.model.Match;

import java.util.List;

class MatchResultAdapter extends ArrayAdapter
{
    final MatchResultsFragment fragment;

	MatchResultAdapter(MatchResultsFragment fragment, Context context, int resource, List objects) {
		super(context, resource, objects);
        this.fragment = fragment;
	}
	
	@Override
	public long getItemId(int position) { 
		// The row id is the match id, which the fragment's click handler passes on to open that
		// match.
		Match item = (Match)getItem(position);
		return item.matchId;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Rows are inflated only when no recycled view is offered, but binding, padding and
		// background are redone for every position.
		if (v == null) {
			LayoutInflater inflater = fragment.getInflater();
			v = inflater.inflate(LayoutRes.list_item_match_result, null);
		}
		MatchViews.bindResult(fragment.getHostActivity(), (Match)getItem(position), v);
        v.setPadding(8, 8, 8, 0);

        View card = v.findViewById(IdRes.card);
        card.setBackgroundResource(Drawables.card);

        return v;
	}
	
}
