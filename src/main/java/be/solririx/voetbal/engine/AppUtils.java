/*
 * Static helpers shared across the app: a lazily created settings store, conversion and formatting
 * between Unix seconds and local Date values, cached manifest meta-data lookups, the choice of
 * database folder, network checks and the daily update decision. needsUpdate combines the
 * settings, getDataStatus and the sync-day calendar to decide whether a download is due, and
 * getDatabaseDir may turn external storage off in the settings.
 */
package be.solririx.voetbal.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils
{
	final static SimpleDateFormat fullDateFormat = new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault());
	final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
	final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("EEE, d MMM - H:mm", Locale.getDefault());

	static SettingsStore settings;
	final static Object settingsLock = new Object();
	private static Bundle metaData;

	/**
	 * Creates the store once, from the application context rather than the given one; later calls
	 * return that same instance whatever context they pass.
	 */
	public static SettingsStore getSettings(Context ctx) {
		if (settings == null) {
			synchronized(settingsLock) {
				if (settings == null) {
					settings = new SettingsStore(ctx.getApplicationContext());
				}
			}
		}
		return settings;
	}

	static String buildDownloadUrl(Context context, String fileName) {

		// The host comes from the manifest meta-data key server, with a built-in fallback, and the
		// suffix from dbRemoteExtension, default .1.db; with no meta-data, fileName clubs gives
		// the fallback host followed by clubs.1.db.
		String host = getMetaDataOrDefault(context, "server", null);
		if (host == null) {
			host = "https://files.example/football-v0/";
		}

		return host + fileName + getMetaDataOrDefault(context, "dbRemoteExtension", ".1.db");
	}

	/**
	 * Shifts the instant back by the local zone offset at that moment, so formatting the result in
	 * the local zone shows the UTC clock reading of unixSeconds: with a +1h zone, 3600 becomes
	 * Date(0), which formats as 01:00.
	 */
	public static final Date toDate(long unixSeconds) {
		int timeZoneOffset = Calendar.getInstance().getTimeZone().getOffset(unixSeconds*1000);
		return new Date(unixSeconds*1000 - timeZoneOffset);
	}

	public static final long toUnixSeconds(Date date) {
		// getTimezoneOffset is in minutes west of UTC, so it is scaled to milliseconds and
		// subtracted, the inverse of toDate, before dividing down to seconds.
		long num = date.getTime() - date.getTimezoneOffset() * 60 * 1000;
		return num / 1000;
	}

	/**
	 * Builds local midnight of the same day through the year, month and day constructor, dropping
	 * the time of day.
	 */
	public static final Date truncateToDay(Date date) {
		return new Date(date.getYear(), date.getMonth(), date.getDate());
	}

	public static final Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}
	
	public static final String formatWith(SimpleDateFormat format, long unixSeconds) {
		Date date = toDate(unixSeconds);
		return format.format(date);
	}

	public static final String formatHourMinute(long unixSeconds) {
		return formatWith(timeFormat, unixSeconds);
	}

	public static final String formatTime(long unixSeconds) {
		return formatWith(dateTimeFormat, unixSeconds);
	}

	public static final String formatFullDate(long unixSeconds) {
		return formatWith(fullDateFormat, unixSeconds);
	}

	/**
	 * The application meta-data bundle is read once and cached in a static for later calls; a
	 * missing key, a missing bundle or any lookup failure returns null after printing the stack
	 * trace.
	 */
	public static String readMetaData(Context context, String name) {
		String value = null;
		try {
			if (metaData == null) {
				if (context == null)
					throw new NullPointerException("ctx cannot be null");

				PackageManager pm = context.getPackageManager();
				ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				metaData = ai.metaData;

			}

			Object nameObj = metaData.get(name);
			if (nameObj != null) {
				value = String.valueOf(nameObj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public static String getMetaDataOrDefault(Context context, String name, String defaultValue) {
		String value = readMetaData(context, name);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	public static File getDatabaseFile(Context context, String fileName) {
		File databaseDirectory = getDatabaseDir(context);
		return new File(databaseDirectory, fileName);
	}

	/**
	 * Uses the app's external files folder when the setting asks for it and the storage is
	 * mounted, and otherwise, or when that folder is null, the internal files folder; either way a
	 * database subfolder is created if absent.
	 */
	public static File getDatabaseDir(Context context) {
		File baseFolder = null;

		boolean useExternal = getSettings(context).isUseExternalStorage();

		if (useExternal && !isExternalStorageMounted()) {
			// We want to use external, but we cant.
			getSettings(context).setUseExternalStorage(false);
			useExternal = false;
		}

		if (useExternal) {
			baseFolder = context.getExternalFilesDir(null);
		}
		if (baseFolder == null)
			baseFolder = context.getFilesDir();

		File dbFolder = new File(baseFolder, "database");
		dbFolder.mkdirs();
		return dbFolder;
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public static boolean isOnWifi(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		boolean isOnline = networkInfo != null && networkInfo.isConnected();
		if (isOnline) {
			return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
		}
		return false;
	}
	
	/**
	 * getDay gives 0 for Sunday through 6 for Saturday, so the sync-day array must have seven
	 * entries indexed that way.
	 */
	public static boolean isOpenOn(SettingsStore settings, Date when) {
		return settings.getSyncDays()[when.getDay()];
	}

	/**
	 * Returns true at once when the stored database version is below 2, whatever the network
	 * state; otherwise only when getDataStatus is 0 and a sync day has begun after the last update
	 * day. Example: last update Monday, Tuesday not a sync day, Wednesday one; on Wednesday at
	 * 10:00 the loop stops at Wednesday 00:00, which is before now, so true.
	 */
	public static boolean needsUpdate(Context context) {
		final SettingsStore settings = AppUtils.getSettings(context);

		if (settings.getDbVersion() < 2) {
			return true;
		} else if (getDataStatus(context) != 0) {
			// Do not download stuff in some circumstances. Not online, not
			// connected to Wifi while Wifi is required, or automatic sync is off.
		} else {
			final Date lastUpdate = truncateToDay(settings.getLastAutomaticUpdate());

			// Check for updates if we last updated yesterday or before yesterday.
			Date testDate = new Date(lastUpdate.getTime() + 86400000L);
			Date now = (new Date());

			if (testDate.getTime() <= now.getTime()) {

				// While testdate is not a sync day, add another day.
				while (!isOpenOn(settings, testDate)) {
					testDate = new Date(testDate.getTime() + 86400000L);

					// Quick safeguard, once testdate is past now there is
					// no update due.
					if (testDate.getTime() > now.getTime()) {
						return false;
					}
				}

				// Return true if testdate is in the past and not now.
				if (testDate.getTime() < now.getTime())
					return true;
			}
		}

		return false;
	}

	/**
	 * Codes: 1 offline, 2 Wifi required but not on Wifi, 3 automatic sync off, 0 ready; the checks
	 * run in that order, so the first failing one decides.
	 */
	public static int getDataStatus(Context context) {
		if (!isOnline(context))
			return 1;
		if (getSettings(context).isOnlyWifi() && !isOnWifi(context))
			return 2;
		if (!getSettings(context).isSyncAuto())
			return 3;
		return 0;
	}
}
