/*
 * Club record read from a cursor, plus helpers that check and change whether a club id is among
 * the favorites held by SettingsStore. Changing a favorite rewrites the whole favorites list and
 * bumps the database version so list screens reload.
 */
package be.solririx.voetbal.engine.model;

import android.database.Cursor;

import be.solririx.voetbal.engine.SettingsStore;
import be.solririx.voetbal.engine.VoetbalDatabase;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * fromCursor expects the columns id, name, terrain id and terrain number, in that order.
 */
public class Club
{
	public int clubId;

	public String clubName;

	public int terrainId;

	public String terrainNr;

	public static Club fromCursor(Cursor c)
	{
		Club club = new Club();
		club.clubId = c.getInt(0);
		club.clubName = c.getString(1);
		club.terrainId = c.getInt(2);
		club.terrainNr = c.getString(3);
		return club;
	}

	public static boolean isTeamFavorite(SettingsStore settings, int clubId)
	{
		int[] favorites = settings.getTeamFavorites();

		boolean isFavorite = false;

		for (int i = 0; i < favorites.length; i++) {
			if (favorites[i] != clubId) continue;
			isFavorite = true;
			break;
		}
		return isFavorite;
	}

	public boolean isFavorite(SettingsStore settings)
	{
		return isTeamFavorite(settings, this.clubId);
	}

	/**
	 * Rebuilds the list through a TreeSet, so the saved ids come out sorted and without
	 * duplicates; for example, [7, 3, 7] plus 5 gives [3, 5, 7].
	 */
	public boolean setFavorite(SettingsStore settings, boolean isFavorite)
	{
		int[] favorites = settings.getTeamFavorites();
		TreeSet<Integer> all = new TreeSet<>();

		for (int i = 0 ; i < favorites.length; i++) {
			all.add(favorites[i]);
		}

		if (isFavorite) {
			all.add(this.clubId);
		} else {
			all.remove(this.clubId);
		}

		int i = 0;
		favorites = new int[all.size()];

		for (Iterator<Integer> it = all.iterator(); it.hasNext(); i++) {
			favorites[i] = it.next();
		}

		settings.setTeamFavorites(favorites);
		// BaseListFragment compares this counter in onResume and reloads when it differs.
		VoetbalDatabase.version++;
		
		// Returns the requested state, not whether anything changed.
		return isFavorite;
	}
	
	public boolean toggleFavorite(SettingsStore settings)
	{
		return this.setFavorite(settings, !this.isFavorite(settings));
	}
}
