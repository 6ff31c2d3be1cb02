/*
 * Holds the current database description and one shared read-only SQLite connection, and answers
 * the match, team, club and terrain queries against it. Each query goes through getDatabase.
 * getDatabase returns null while disabled is set or while the current file is absent or fails its
 * integrity check, and in that case queries return null, an empty list or false. It also reopens
 * the connection when the current file path changes. Match times are compared as Unix seconds
 * converted from Date values. Methods returning a Cursor leave closing it to the caller; the
 * others close their cursors themselves.
 */
package be.solririx.voetbal.engine;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import be.solririx.voetbal.engine.model.Club;
import be.solririx.voetbal.engine.model.Match;
import be.solririx.voetbal.engine.model.Team;
import be.solririx.voetbal.engine.model.Venue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class VoetbalDatabase {

	/**
	 * Set by DatabaseActivity; its file decides which database getDatabase opens.
	 */
	public static DatabaseInfo databaseInfo;
	/**
	 * The single connection shared by all queries; getDatabase replaces it when databaseInfo
	 * points at a different path.
	 */
	private static SQLiteDatabase database;

	/**
	 * getClub reads these by position 0, 1 and 2, so the column order is part of that method's
	 * contract.
	 */
	final static String[] clubColumns = { "_ID", "Name", "Stamnummer" };

	final static String[] matchColumns = { "_ID", "Tijd", "LastUpdate", "TeamHome", "TeamOut", "FieldNr", "TerrainId",
			"TeamIdHome", "TeamIdOut", "MyClubHome", "MyClubOut", "ClubIdHome", "Soort", "Status", "ResultHome",
			"ResultOut" };

	final static String[] terrainColumns = { "_ID", "ClubId", "Name", "Address", "Lat", "Lng", "Phone1", "Phone2" };

	final static String[] teamColumns = { "_ID", "Name", "TerrainId", "TerrainNr" };

	/**
	 * When true, getDatabase returns null, so every query behaves as if no database were
	 * available.
	 */
	public static boolean disabled = false;

	public static int version = 0;

	/**
	 * Returns distinct matches strictly after the given time in which the team plays home or away,
	 * earliest first. Returns null when no database is open; otherwise the caller closes the
	 * cursor.
	 */
	static Cursor getMatchesForTeamAfter(Context context, int teamId, Date after) {
		Cursor cursor = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			String timeCriterion = String.valueOf(AppUtils.toUnixSeconds(after));
			String teamCriterion = String.valueOf(teamId);
			cursor = d.query(true, "match", matchColumns, "[Tijd] > ? AND ([TeamIdHome] = ? OR [TeamIdOut] = ? )",
					new String[] { timeCriterion, teamCriterion, teamCriterion }

					, null, null, "Tijd", null);
		}
		return cursor;
	}

	/**
	 * Groups matches by day: for integer Tijd values, Tijd / 86400 is integer division of Unix
	 * seconds, so 1700000000 becomes day 19675 counted in UTC days since 1970. Each day appears
	 * once, as column X. BETWEEN includes both ends, unlike the strict bounds used by the list
	 * queries.
	 */
	public static Cursor getMatchDaysBetween(Context context, Date startDate, Date endDate) {
		Cursor cursor = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			String fromCriterion = String.valueOf(AppUtils.toUnixSeconds(startDate));
			String toCriterion = String.valueOf(AppUtils.toUnixSeconds(endDate));
			cursor = d.query("match", new String[] { "_ID", "TIJD / 86400 AS X" }, /* columns */
					"Tijd BETWEEN ? AND ?", new String[] { fromCriterion, toCriterion }
					/* selection args */, "TIJD / 86400" /* groupBy */, null /* having */
					, "TIJD", null);
		}
		return cursor;
	}

	/**
	 * Loads one match by _ID; null when no row matches or no database is open.
	 */
	static Match getMatch(Context context, int matchId) {
		Match match = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			Cursor cursor = d.query("match", /* table */
					matchColumns /* columns */
					, "_ID = ?" /* selection */
					, new String[] { String.valueOf(matchId) } /* selection args */
					, null /* groupBy */
					, null /* having */
					, null /* orderBy */
					);
			if (cursor.moveToFirst()) {
				match = Match.fromCursor(cursor);
			}
			cursor.close();
		}
		return match;
	}

	/**
	 * Returns the first match with these home and away team ids, or null; the finally closes the
	 * cursor on both return paths.
	 */
	public static Match getMatchBetweenTeams(Context context, int home, int out) {
		Match match = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			String selection = "TeamIdHome = ? AND TeamIdOut = ?";
			Cursor cursor = d.query("match", /* table */
					matchColumns /* columns */
					, selection, /* selection */
					new String[] { String.valueOf(home), String.valueOf(out) }, /* selection args */
					null /* groupBy */
					, null /* having */
					, null /* orderBy */
					);
			try {
				if (cursor.moveToFirst()) {
					match = Match.fromCursor(cursor);
					return match;
				} else {
					return null;
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return match;
	}

	/**
	 * Get all teams from database; an empty list while no database is ready.
	 */
	public static List getTeams(Context context) {
		List teams = new ArrayList();
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			Cursor cursor = d.query("team", /* table */
					teamColumns /* columns */
					, null /* selection */
					, null /* selection args */
					, null /* groupBy */
					, null /* having */
					, "Name" /* orderBy */
					);
			while (cursor.moveToNext()) {
				// Team rows become Club objects; getFollowedTeams and hasFollowedTeam compare
				// their clubId with the saved favorites.
				Club club = Club.fromCursor(cursor);
				teams.add(club);
			}
			cursor.close();
		}
		return teams;
	}

	/**
	 * Returns one team's matches between the two times, earliest first. Both bounds are exclusive,
	 * so a match exactly at fromDate or toDate is left out.
	 */
	static List getMatchesForTeamBetween(Context context, int teamId, Date fromDate, Date toDate) {
		List matches = new ArrayList();
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			String fromCriterion = String.valueOf(AppUtils.toUnixSeconds(fromDate));
			String toCriterion = String.valueOf(AppUtils.toUnixSeconds(toDate));
			String teamCriterion = String.valueOf(teamId);
			Cursor cursor = d.query("match", /* table */
					matchColumns /* columns */
					, "Tijd > ? AND Tijd < ? AND ([TeamIdHome] = ? OR [TeamIdOut] = ? )" /* selection */
					, new String[] { fromCriterion, toCriterion, teamCriterion, teamCriterion } /* selection args */
					, null /* groupBy */
					, null /* having */
					, "Tijd" /* orderBy */
					);
			while (cursor.moveToNext()) {
				Match match = Match.fromCursor(cursor);
				matches.add(match);
			}
			cursor.close();
		}
		return matches;
	}

	public static void setDatabaseInfo(DatabaseInfo database) {
		databaseInfo = database;
	}

	/**
	 * Holds the result of the most recent checkIntegrity call, whichever file it checked;
	 * isDatabaseReady skips a new check while it is true.
	 */
	public static Boolean integrityOk = false;

	/**
	 * Checks the given database for integrity.
	 */
	static boolean checkIntegrity(File database) {
		// Reset first, so that an exception from openDatabase, which propagates to the caller,
		// leaves the flag false.
		integrityOk = false;
		SQLiteDatabase d = null;
		SQLiteStatement statement = null;
		try {
			d = SQLiteDatabase.openDatabase(database.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
					| SQLiteDatabase.OPEN_READONLY);
			// integrity_check(1) stops after the first problem and returns the text ok when none
			// is found; any other result is that problem, which is logged.
			statement = d.compileStatement("PRAGMA integrity_check(1);");
			String result = statement.simpleQueryForString();
			if (!result.equalsIgnoreCase("ok")) {
				Log.e("Downloader", "PRAGMA integrity_check on returned: " + result);
			} else {
				integrityOk = true;
			}
		} finally {
			if (statement != null) {
				statement.close();
			}
			if (d != null && d.isOpen()) {
				d.close();
			}
		}
		return integrityOk;
	}

	/**
	 * Returns distinct matches with Tijd inside the inclusive range, ordered by time and then by
	 * home team; the caller closes the cursor.
	 */
	public static Cursor getDistinctMatchesBetween(Context context, Date fromDate, Date toDate) {
		Cursor cursor = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			String fromCriterion = String.valueOf(AppUtils.toUnixSeconds(fromDate));
			String toCriterion = String.valueOf(AppUtils.toUnixSeconds(toDate));
			cursor = d.query(true /* distinct */
					, "match" /* table */
					, matchColumns /* columns */
					, "Tijd BETWEEN ? AND ?" /* selection */
					, new String[] { fromCriterion, toCriterion } /* selection args */
					, null /* groupBy */
					, null /* having */
					, "Tijd, TeamHome" /* orderBy */
					, null /* limit */
					);
		}
		return cursor;
	}

	/**
	 * Looks up one team row by _ID and returns it as a Club, or null when absent.
	 */
	static Club getTeam(final Context context, int teamId) {
		Club team = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			Cursor cursor = d.query("team", /* table */
					teamColumns /* columns */
					, "_ID = ?" /* selection */
					, new String[] { String.valueOf(teamId) } /* selection args */
					, null /* groupBy */
					, null /* having */
					, null /* orderBy */
					);
			if (cursor.moveToFirst()) {
				team = Club.fromCursor(cursor);
			}
			cursor.close();
		}
		return team;
	}

	public static List getFollowedTeams(final Context context) {
		int[] favoriteTeamIds = new SettingsStore(context).getTeamFavorites();
		// Sorting allows a binary search per team: favorites {7, 3} become {3, 7}, so a team with
		// clubId 7 is kept and one with 5 is not. The result keeps getTeams' order by name.
		Arrays.sort(favoriteTeamIds);
		List followedTeams = new ArrayList();
		for (Club team : (List<Club>) getTeams(context)) {
			if (Arrays.binarySearch(favoriteTeamIds, team.clubId) >= 0) {
				followedTeams.add(team);
			}
		}
		return followedTeams;
	}

	/**
	 * Returns one terrain by _ID, or null when absent or no database is open.
	 */
	public static Venue getTerrain(Context context, int terrainId) {
		Venue terrain = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			Cursor cursor = d.query("terrain", /* table */
					terrainColumns /* columns */
					, "_ID = ?" /* selection */
					, new String[] { String.valueOf(terrainId) } /* selection args */
					, null /* groupBy */
					, null /* having */
					, null /* orderBy */
					);
			if (cursor.moveToFirst()) {
				terrain = Venue.fromCursor(cursor);
			}
			cursor.close();
		}
		return terrain;
	}

	/**
	 * Returns all matches strictly between the two times, earliest first; the list is empty when
	 * no database is open.
	 */
	public static List getMatchesBetween(Context context, Date fromDate, Date toDate) {
		List matches = new ArrayList();
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			final String fromCriterion = String.valueOf(AppUtils.toUnixSeconds(fromDate));
			final String toCriterion = String.valueOf(AppUtils.toUnixSeconds(toDate));
			Cursor cursor = d.query("match", /* table */
					matchColumns /* columns */
					, "Tijd > ? AND Tijd < ? " /* selection */
					, new String[] { fromCriterion, toCriterion } /* selection args */
					, null /* groupBy */
					, null /* having */
					, "Tijd" /* orderBy */
					);
			while (cursor.moveToNext()) {
				Match match = Match.fromCursor(cursor);
				matches.add(match);
			}
			cursor.close();
		}
		return matches;
	}

	/**
	 * Uses the same membership test as getFollowedTeams but stops at the first followed team. It
	 * returns false at once, without querying, when no favorites are saved.
	 */
	public static boolean hasFollowedTeam(Context context) {
		int[] favoriteTeamIds = new SettingsStore(context).getTeamFavorites();
		if (favoriteTeamIds == null || favoriteTeamIds.length == 0) {
			return false;
		}
		Arrays.sort(favoriteTeamIds);
		for (Club team : (List<Club>) VoetbalDatabase.getTeams(context)) {
			if (Arrays.binarySearch(favoriteTeamIds, team.clubId) >= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the distinct terrains of one club. Returns null when no database is open; otherwise
	 * the caller closes the cursor.
	 */
	static Cursor getTerrainsForClub(Context context, int clubId) {
		SQLiteDatabase d = getDatabase(context);
		Cursor cursor = null;
		if (d != null) {
			cursor = d.query(true /* distinct */
					, "terrain" /* table */
					, terrainColumns /* columns */
					, "ClubId = ?" /* selection */
					, new String[] { String.valueOf(clubId) } /* selection args */
					, null /* groupBy */
					, null /* having */
					, null /* orderBy */
					, null /* limit */
					);
		}
		return cursor;
	}

	/**
	 * Reads only the first row of the club table into a Team built from its id, name and third
	 * column.
	 */
	static Team getClub(Context context) {
		Team team = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			Cursor cursor = d.query("club", /* table */
					clubColumns, /* columns */
					null, /* selection */
					null, /* selection args */
					null, /* groupBy */
					null, /* having */
					null /* orderBy */
					);
			if (cursor.moveToFirst()) {
				team = new Team(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
			}
			cursor.close();
		}
		return team;
	}

	/**
	 * Returns the most recent match of the team whose ResultHome is zero or more: rows are sorted
	 * by Tijd descending and limited to one.
	 */
	public static Match getLatestMatch(Context context, int teamId) {
		Match match = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			String teamCriterion = String.valueOf(teamId);
			Cursor cursor = d.query("match", /* table */
					matchColumns, /* columns */
					"(TeamIdHome = ? OR TeamIdOut = ?) AND ResultHome >= 0", /* selection */
					new String[] { teamCriterion, teamCriterion }, /* selection args */
					null, /* groupBy */
					null, /* having */
					"Tijd DESC", /* orderBy */
					"1" /* limit */
					);
			try {
				if (cursor.moveToFirst()) {
					match = Match.fromCursor(cursor);
				}
				return match;
			} finally {
				cursor.close();
			}
		}
		return match;
	}

	/**
	 * Requires databaseInfo to be set and its file to exist. A true integrityOk from any earlier
	 * check is then trusted; otherwise the file is checked now, which updates integrityOk.
	 */
	public static boolean isDatabaseReady(Context context) {
		boolean ready = false;
		if (databaseInfo != null) {
			File data = databaseInfo.getFile();
			if (data.exists()) {
				ready = integrityOk ? true : checkIntegrity(data);
			}
		}
		return ready;
	}

	/**
	 * Opens the connection lazily and keeps it. When databaseInfo points to another path, the old
	 * connection is closed before the new file is opened, so this class holds at most one open
	 * connection.
	 */
	static SQLiteDatabase getDatabase(Context context) {
		SQLiteDatabase open = null;
		if (!disabled && isDatabaseReady(context)) {
			String databasePath = databaseInfo.getFile().getAbsolutePath();
			if (database == null || !databasePath.equals(database.getPath())) {
				if (database != null) {
					database.close();
					database = null;
				}
				database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.OPEN_READONLY);
			}
			open = database;
		}
		return open;
	}

	/**
	 * EXISTS yields 1 when at least one match of the team has ResultHome of zero or more, and 0
	 * otherwise; the method returns true only for 1.
	 */
	public static boolean hasPlayedMatch(Context context, int favoriteTeamId) {
		boolean result = false;
		Cursor cursor = null;
		SQLiteDatabase d = getDatabase(context);
		if (d != null) {
			try {

				String teamCriterion = String.valueOf(favoriteTeamId);
				cursor = d.rawQuery("SELECT EXISTS(SELECT * FROM match WHERE (TeamIdHome = ? OR TeamIdOut = ?) AND ResultHome >= 0)",
						new String[] { teamCriterion, teamCriterion }); /* selection args */
				if (cursor.moveToFirst()) {
					result = cursor.getInt(0) == 1;
				}

			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return result;
	}

}
