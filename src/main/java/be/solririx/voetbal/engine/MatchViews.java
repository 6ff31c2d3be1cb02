package be.solririx.voetbal.engine;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.solririx.voetbal.engine.model.Match;
import be.solririx.voetbal.engine.model.Venue;

public class MatchViews {

	/**
	 * Any exception while binding is printed and swallowed, leaving the row partly bound.
	 */
	public static void bindMatch(Activity a, Match match, View view ) {
		try {
			((TextView)view.findViewById(IdRes.team_home)).setText(match.homeTeamName);
			((TextView)view.findViewById(IdRes.team_away)).setText(match.awayTeamName);

			TextView first, second;

			// homeMatch decides which view is first; the other becomes second.
			if (match.homeMatch) {
				first = (TextView)view.findViewById(IdRes.team_home);
				second = (TextView)view.findViewById(IdRes.team_away);
			} else {
				second = (TextView)view.findViewById(IdRes.team_home);
				first = (TextView)view.findViewById(IdRes.team_away);
			}

			// My team name is in bold.
			first.setTypeface(first.getTypeface(), Typeface.BOLD);
			second.setTypeface(second.getTypeface(), Typeface.NORMAL);

			// When cancelled, both names use the cancelled colour; else my team
			// uses the club colour and the other team black.
			if (match.hasStatus()) {
				ColorStateList state = a.getResources().getColorStateList(ColorRes.match_cancelled);
				first.setTextColor(state);
				second.setTextColor(state);
			} else {
				first.setTextColor(a.getResources().getColorStateList(ColorRes.clubcolor));
				second.setTextColor(Color.BLACK);
			}

			ImageView statusImage = (ImageView)view.findViewById(IdRes.img_status);
			// A scored match shows its result icon; any other shows its status icon.
			if(match.hasScore()) {
				statusImage.setImageResource(match.getResultIcon());
			} else {
				statusImage.setImageResource(match.getStatusIcon());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * When the view has no TextView with id time, nothing is bound, not even the team names. timeOnly
	 * true shows the hour and minute, false the day and time.
	 */
	public static void bindMatchTime(Activity a, Match match, View view, boolean timeOnly) {
		View timeView = view.findViewById(IdRes.time);
		if (timeView != null && (timeView instanceof TextView)) {
			TextView timeText = (TextView) timeView;

			String text = "";
			if(timeOnly) {
				text = match.getHourMinuteText();
			} else {
				text = match.getTimeText();
			}
			
			timeText.setText(text);

			bindMatch(a, match, view);
		}
	}

	private static void setIntText(View view, int id, int value) {
		setTextById(view, id, String.valueOf(value));
	}

	/**
	 * A missing target, or one that is not a TextView, is silently skipped.
	 */
	private static void setTextById(View view, int id, String value) {
		View counterField = view.findViewById(id);
		if (counterField != null && (counterField instanceof TextView)) {
			TextView tv = (TextView) counterField;
			tv.setText(value);
		}
	}

	/**
	 * A null venue hides the whole block. Otherwise the two phone numbers go into phone1 and
	 * phone2 with '/' changed to '-', and each is hidden when empty.
	 */
	public static void bindVenue(Venue venue, View view) {
		if (venue == null) {
			view.setVisibility(View.GONE);
		} else {
			
			TextView nameView = (TextView) view.findViewById(IdRes.name);
			TextView addressView = (TextView) view.findViewById(IdRes.address);
			TextView phone1 = (TextView) view.findViewById(IdRes.phone1);
			TextView phone2 = (TextView) view.findViewById(IdRes.phone2);

			nameView.setText(venue.name);
			addressView.setText(venue.address);

			if(venue.phone1 != null && venue.phone1.length() > 0) {
				phone1.setText(venue.phone1.replace('/', '-'));
			} else {
				phone1.setVisibility(View.GONE);
			}

			if(venue.phone2 != null && venue.phone2.length() > 0) {
				phone2.setText(venue.phone2.replace('/', '-'));
			} else {
				phone2.setVisibility(View.GONE);
			}

		}
	}

	public static void bindResult(Activity a, Match match, View v) {

		// A null activity is only logged, and binding continues with it.
		if (a == null) {
			Log.d("matchapp", "bindMatchWitchResults: a is null");
		}
		
		if(match == null) {
			Log.d("matchapp", "bindMatchWitchResults: match is null");
			return;
		} 
		if (v == null) {
			Log.d("matchapp", "bindMatchWitchResults: v is null");
			return;
		}
		
		MatchViews.bindMatchTime(a, match, v, false);

		// Scores are ints, so a 0 is written as "0" like any other score.
		MatchViews.setIntText(v, IdRes.result_home, match.homeScore);
		MatchViews.setIntText(v, IdRes.result_away, match.awayScore);
	}
}
