/*
 * Cursor adapter for a team's upcoming matches: each row is a calendar card inflated through the
 * owning fragment, and bindView builds a Match from the current cursor row and fills the card
 * through MatchViews.
 */
package be.solririx.voetbal.engine;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.solririx.voetbal.engine.model.Match;

class TeamCalendarAdapter extends android.support.v4.widget.CursorAdapter
{

	final TeamCalendarFragment owner;
	
	TeamCalendarAdapter(TeamCalendarFragment owner, Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
		this.owner = owner;
	}

	@Override
	public View newView(Context ctx, Cursor c, ViewGroup vg)
	{
		LayoutInflater inflater = owner.getInflater();
		return inflater.inflate(LayoutRes.list_item_match_teamcalendar, null);
	}

	@Override
	public void bindView(View view, Context ctx, Cursor c)
	{
		Match match = Match.fromCursor(c);
		// false selects the day and time rather than the hour and minute.
		MatchViews.bindMatchTime(owner.getActivity(), match, view, false);
		// Padding and the card background are set on every bind, recycled rows included.
		view.setPadding(8, 8, 8, 0);

        View card = view.findViewById(IdRes.card);
        card.setBackgroundResource(Drawables.card);
	}

	
	
}
