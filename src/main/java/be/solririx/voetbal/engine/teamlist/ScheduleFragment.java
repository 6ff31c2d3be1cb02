/*
 * Schedule screen that finds the upcoming match days, then lists each day's distinct matches under
 * a date header. Days are counted as whole days since the epoch in UTC, and every cursor is closed
 * after use.
 */
package be.solririx.voetbal.engine.teamlist;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import be.solririx.voetbal.engine.AppUtils;
import be.solririx.voetbal.engine.LayoutRes;
import be.solririx.voetbal.engine.MatchActivity;
import be.solririx.voetbal.engine.MatchViews;
import be.solririx.voetbal.engine.VoetbalDatabase;
import be.solririx.voetbal.engine.model.Match;

import java.util.Date;

public class ScheduleFragment extends BaseListFragment
{
	private Cursor queryMatchesOnDay(long dayNumber)
	{
		// dayNumber is a long, so the products don't overflow; for example, day 2 covers
		// 172,800,000 up to 259,200,000 ms.
		Date from = new Date(dayNumber * 86400 * 1000);
		Date to = new Date((dayNumber + 1) * 86400 * 1000);
		return VoetbalDatabase.getDistinctMatchesBetween(this.getHostActivity(), from, to);
	}
	
	/**
	 * Uses Date.getDay, where 0 is Sunday. Every offset lands on a Thursday 7 to 13 days ahead,
	 * for example Monday + 10 or Friday + 13.
	 */
	private int getStartOffset(Date now)
	{
		switch (now.getDay()) {
			case 1: return 10;
			case 2: return 9;
			case 3: return 8;
			case 5: return 13;
			case 6: return 12;
			case 0: return 11;
		}

		return 7;
	}

	private Cursor queryNextMatches(Date now)
	{
		// Get upcoming match day
		for (int days = this.getStartOffset(now); days < 31; days += 7) {
			Date cursorTo = AppUtils.addDays(now, days);

			Cursor result = VoetbalDatabase.getMatchDaysBetween(this.getHostActivity(), now, cursorTo);
			if (result == null) break;
			if (result.getCount() > 0) return result;
			result.close();
		}

		return null;
	}
	
	protected int getMatchLayout(Match m)
	{
		// Every entry uses the same layout, so the default single item type suffices.
		return LayoutRes.list_item_match;
	}

	@Override
	protected int getItemLayout(Object m)
	{
		return this.getMatchLayout((Match) m);
	}
	
	@Override
	public void onViewCreated(View view, Bundle bundle)
	{
		super.onViewCreated(view, bundle);
		
		this.getListView().setDividerHeight(0);
		this.getListView().setDivider(null);
	}
	
	@Override
	protected void collectItems()
	{
		Cursor c = this.queryNextMatches(AppUtils.truncateToDay(new Date()));
		if (c == null) return;

		try {
			while (c.moveToNext()) {
				// Column 1 holds the day number.
				long dayNumber = c.getLong(1);
				this.addHeader(AppUtils.formatFullDate(86400 * dayNumber));
				
				Cursor dayMatches = this.queryMatchesOnDay(dayNumber);
				// Without a day cursor, the header stays with no entries under it.
				if (dayMatches == null) continue;
				
				try {
					while (dayMatches.moveToNext()) {
						Match m = Match.fromCursor(dayMatches);
						this.addItem(m);
					}
				} finally {
					dayMatches.close();
				}
			}
		} finally {
			c.close();
		}
	}
	
	protected void onMatchClicked(View view, int i, Match m)
	{
		MatchActivity.launch(this.getHostActivity(), m.matchId, true);
	}

	@Override
	protected void onItemClicked(View view, int i, Object m)
	{
		this.onMatchClicked(view, i, (Match) m);
	}

	protected void bindMatch(Match m, View view)
	{
		MatchViews.bindMatchTime(this.getHostActivity(), m, view, true);
	}

	@Override
	protected void bindItem(Object m, View view)
	{
		this.bindMatch((Match) m, view);
	}
}
