/*
 * Match row mapped from a fixed 16-column cursor layout, with helpers that turn it into display
 * text, labels and icon resources. A score of -1 on either side means no result yet. statusCode
 * takes priority over cupCode when choosing the label or icon. Result codes are seen from the own
 * side, chosen by homeMatch, and getDetails looks up and caches a related match.
 */
package be.solririx.voetbal.engine.model;

import android.content.Context;
import android.database.Cursor;

import be.solririx.voetbal.engine.AppUtils;
import be.solririx.voetbal.engine.Drawables;
import be.solririx.voetbal.engine.StringRes;
import be.solririx.voetbal.engine.VoetbalDatabase;

public class Match
{
	public int matchId;

	public long startTime;

	public long lastUpdate;

	public String homeTeamName;

	public String awayTeamName;

	public String fieldName;

	public int venueId;

	public int homeTeamId;

	public int awayTeamId;

	public boolean homeMatch;

	public boolean awayMatch;

	public int homeClubId;

	public String cupCode;

	public String statusCode;

	/**
	 * -1 here or in awayScore means the match has no score; see hasScore.
	 */
	public int homeScore;

	public int awayScore;

	/**
	 * Filled lazily by getDetails.
	 */
	private Match cachedDetails;

	public static Match fromCursor(Cursor c)
	{
		Match m = new Match();
		m.matchId = c.getInt(0);
		m.startTime = c.getLong(1);
		m.lastUpdate = c.getLong(2);
		m.homeTeamName = c.getString(3);
		m.awayTeamName = c.getString(4);
		m.fieldName = c.getString(5);
		// A NULL venue becomes 0, which describe treats as having no venue.
		if (c.isNull(6)) { m.venueId = 0; } else { m.venueId = c.getInt(6); }
		m.homeTeamId = c.getInt(7);
		m.awayTeamId = c.getInt(8);
		m.homeMatch = c.getInt(9) != 0;
		m.awayMatch = c.getInt(10) != 0;
		m.homeClubId = c.getInt(11);
		m.cupCode = c.getString(12);
		m.statusCode = c.getString(13);
		m.homeScore = c.getInt(14);
		m.awayScore = c.getInt(15);
		return m;
	}

	public String getDateText()
	{
		return AppUtils.formatFullDate(this.startTime);
	}
	
	public String describe(Context context)
	{
		StringBuilder text = new StringBuilder();
		text.append(this.homeTeamName);
		text.append("\n");
		text.append(this.awayTeamName);
		text.append("\n\n");
		text.append(this.getTimeText());
		text.append("\n\n");
		
		if ((this.fieldName != null) && (this.fieldName.length() > 0)) {
			text.append(context.getString(StringRes.veld_));
			text.append(" ");
			text.append(this.fieldName);
			text.append("\n\n");
		}
		
		// The venue is looked up only for a nonzero venueId. Its address follows the venue name,
		// then each non-empty phone number on its own line.
		Venue venue = this.venueId == 0 ? null : VoetbalDatabase.getTerrain(context, this.venueId);
		if (venue != null) {
			text.append(venue.name);
			text.append("\n\n");
			text.append(venue.address);
			text.append("\n");
			
			if ((venue.phone1 != null) && (venue.phone1.length() > 0)) {
				text.append("\n");
				text.append(venue.phone1);
			}
			
			if ((venue.phone2 != null) && (venue.phone2.length() > 0)) {
				text.append("\n");
				text.append(venue.phone2);
			}
			
			text.append("\n");
		}
		
		text.append(this.getStatusLabel(context));
		
		return text.toString();
	}

	public Match getDetails(Context context)
	{
		// Only a non-null result is kept, so a lookup that returns null is retried on the next
		// call.
		if (this.cachedDetails == null) {
			this.cachedDetails = VoetbalDatabase.getMatchBetweenTeams(context, this.awayTeamId, this.homeTeamId);
		}
		
		return this.cachedDetails;
	}

	public String getTimeText()
	{
		return AppUtils.formatTime(this.startTime);
	}

	public String getLastUpdateText()
	{
		return AppUtils.formatTime(this.lastUpdate);
	}

	public String getStatusLabel(Context context)
	{
		// A non-empty status code wins, and unknown status codes are shown as they are. Otherwise
		// a cup code other than CHP picks the cup or friendly label. Any other cup code falls back
		// to the championship label, as does a null cup code.
		if ((this.statusCode != null) && (!"".equals(this.statusCode))) {
			if ("AMC".equals(this.statusCode)) return context.getString(StringRes.status_amc);
			if ("F1".equals(this.statusCode)) return context.getString(StringRes.status_f1);
			if ("F2".equals(this.statusCode)) return context.getString(StringRes.status_f2);
			if ("PP".equals(this.statusCode)) return context.getString(StringRes.status_pp);
			if ("ST".equals(this.statusCode)) return context.getString(StringRes.status_st);
			return this.statusCode;
		} else if ((this.cupCode != null) && (!"CHP".equals(this.cupCode))) {
			if ("CUP".equals(this.cupCode)) return context.getString(StringRes.status_cup);
			if ("FRG".equals(this.cupCode)) return context.getString(StringRes.status_frg);
			return context.getString(StringRes.status_chp);
		} else {
			return context.getString(StringRes.status_chp);
		}
	}

	public int getOwnTeamId()
	{
		return this.homeMatch ? this.homeTeamId : this.awayTeamId;
	}

	/**
	 * 0 means no score, 1 a win, 2 a draw and 3 a loss for the own side; for example, an away
	 * match ending 1-3 has homeScore < awayScore, so it returns 1.
	 */
	public int getResultCode()
	{
		if (!this.hasScore()) return 0;
		if (this.homeScore == this.awayScore) return 2;

		if (this.homeMatch) {
			return this.homeScore > this.awayScore ? 1 : 3;
		} else {
			return this.homeScore < this.awayScore ? 1 : 3;
		}
	}

	public int getResultIcon()
	{
		if (!this.hasScore()) {
			// Without a score, the icon follows the status or cup code instead.
			return this.getStatusIcon();
		}

		int type = this.getResultCode();

		if (type == 1) return Drawables.face_win;
		if (type == 2) return Drawables.face_even;
		if (type == 3) return Drawables.face_lost;
		return Drawables.football_pitch;
	}

	public int getStatusIcon()
	{
		// Any status code, known or not, shows the cancel icon.
		if (this.hasStatus()) {
			return Drawables.cancel;
		} else if ((this.cupCode != null) && (!"CHP".equals(this.cupCode))) {
			if ("CUP".equals(this.cupCode)) return Drawables.cup_gold;
			if ("FRG".equals(this.cupCode)) return Drawables.favorites2;
			return Drawables.football;
		} else {
			return Drawables.empty;
		}
	}

	public String getHourMinuteText()
	{
		return AppUtils.formatHourMinute(this.startTime);
	}

	public boolean hasScore()
	{
		return ((this.homeScore != -1) && (this.awayScore != -1));
	}

	public boolean hasStatus()
	{
		return ((this.statusCode != null) && (this.statusCode.length() > 0));
	}
}
