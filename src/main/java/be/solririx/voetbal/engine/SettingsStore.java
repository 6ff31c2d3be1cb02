/*
 * Reads and writes the app's settings in the private "settings" shared preferences, using the
 * application context rather than the one passed in. Each setter commits synchronously. Team
 * favorites are stored as a bracketed, comma-separated string. After the first read or write they
 * are kept in an in-memory array, so later reads skip parsing.
 */
package be.solririx.voetbal.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SettingsStore {
	public Context context;
	/**
	 * Null until favorites are first read or set; once filled, it no longer reflects changes
	 * written to the preferences by other code.
	 */
	int[] cachedTeamFavorites = null;
	public SharedPreferences prefs;
	
	public SettingsStore(Context context)
	{
		super();
		
		this.context = context.getApplicationContext();
		this.prefs = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}
	
	private void saveInt(String name, int value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(name, value);
		editor.commit();
	}
	
	private void saveString(String name, String value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(name, value);
		editor.commit();
	}
	
	/**
	 * Parses the text written by setTeamFavorites: "[12, 7]" becomes "12, 7", which splits on ", "
	 * into [12, 7]. Parts that don't parse or aren't positive are silently dropped.
	 */
	private static int[] parseIds(String idString)
	{
		String[] parts = idString.replace("[", "").replace("]", "").split(", ");
		List<Integer> ids = new ArrayList<>();
		
		for (int i = 0; i < parts.length; i++) {
			try {
				int nr = Integer.parseInt(parts[i]);
				if (nr > 0) ids.add(nr);
			} catch (Exception ex) { }
		}
		
		if (ids.size() == 0) return new int[0];
		
		int[] result = new int[ids.size()];
		for (int i = 0; i < ids.size(); i++) result[i] = ids.get(i);
		
		return result;
	}
	
	public boolean isSyncAuto()
	{
		return prefs.getBoolean("sync_auto", true);
	}
	
	/**
	 * Seven flags read from sync_day_0 to sync_day_6; when unset, only indexes 0, 5 and 6 default
	 * to true.
	 */
	public boolean[] getSyncDays()
	{
		return new boolean[] {
			prefs.getBoolean("sync_day_0", true),
			prefs.getBoolean("sync_day_1", false),
			prefs.getBoolean("sync_day_2", false),
			prefs.getBoolean("sync_day_3", false),
			prefs.getBoolean("sync_day_4", false),
			prefs.getBoolean("sync_day_5", true),
			prefs.getBoolean("sync_day_6", true)
		};
	}
	
	public boolean isOnlyWifi()
	{
		return prefs.getBoolean("onlyWify", true);
	}

	public void setDbVersion(int value)
	{
		saveInt("dbVersion", value);
	}

	public void setClubName(String value)
	{
		saveString("clubnaam", value);
	}

	public void setLastAutomaticUpdate(Date value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("lastAutomaticUpdate", value.getTime());
		editor.commit();
	}

	public void setUseExternalStorage(boolean value)
	{
		Log.d("setUseExternalStorage", String.valueOf(value));
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("useExternalStorage", value);
		editor.commit();
	}
	
	public String getClubName()
	{
		// Falls back to the last used stammnummer, which may be null.
		return prefs.getString("clubnaam", getStammnummerLastUsed());
	}

	public int getDbVersion()
	{
		return prefs.getInt("dbVersion", 1);
	}

	public int[] getTeamFavorites()
	{
		if (cachedTeamFavorites == null) {
			String favorites = prefs.getString("teamfavorites", null);

			if ((favorites == null) || (favorites.length() == 0)) {
				return cachedTeamFavorites = new int[0];
			}

			cachedTeamFavorites = parseIds(favorites);
		}

		return cachedTeamFavorites;
	}

	public Date getLastAutomaticUpdate()
	{
		// With no stored value this returns the epoch (time 0).
		return new Date(prefs.getLong("lastAutomaticUpdate", 0));
	}

	public void setTeamFavorites(int[] ids)
	{
		ArrayList<Integer> favs = new ArrayList<Integer>();
		// Zero ids are dropped; order and duplicates are kept as given.
		for (int id : ids ) if (id != 0) favs.add(id);

		int[] i = new int[favs.size()];
		for (int y = 0; y < favs.size(); y++) i[y] = favs.get(y);

		cachedTeamFavorites = i;
		// Arrays.toString yields the "[a, b]" form that parseIds expects.
		saveString("teamfavorites", Arrays.toString(i));
	}

	public boolean hasStammnummer()
	{
		return prefs.getString("stammnummer", null) != null;
	}

	public String getStammnummerLastUsed()
	{
		String value = prefs.getString("stammnummer_lastUsed", null);
		// A missing value, an empty string and the literal text "null" all count as none.
		return ((value == null) || ("".equals(value)) || ("null".equals(value))) ? null : value;
	}

	public void setStammnummerLastUsed(String stammNr)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("stammnummer_lastUsed", stammNr);
		editor.commit();
	}

	public boolean isUseExternalStorage()
	{
		Log.d("getUseExternalStorage", String.valueOf(prefs.getBoolean("useExternalStorage", true)));
		return prefs.getBoolean("useExternalStorage", true);
	}
}
