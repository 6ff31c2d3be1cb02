/*
 * Base screen for tabs backed by a database. Each time a default item is requested, it either
 * shows a disabled wait tab and starts downloading the database files, or opens the current
 * database and shows team selection or the calendar. Downloads run through a static
 * DownloadManager, so a running download outlives the activity. onCreate reattaches this
 * instance's callback, and DownloadCallback routes the result to onDownloadSucceeded or
 * onDownloadFailed, which rebuild the drawer. The downloading flag keeps a second download from
 * starting while one runs. Subclasses supply the database names.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;

import be.solririx.voetbal.engine.teamlist.FavoritesFragment;
import be.solririx.voetbal.engine.teamlist.ScheduleFragment;

import java.io.File;
import java.util.Date;
import java.util.List;

public abstract class DatabaseActivity extends TabActivity implements Refreshable {

	/**
	 * Static so that a download started by one activity instance can be picked up by the next in
	 * onCreate; DownloadCallback clears it when the result arrives.
	 */
	static DownloadManager downloader;

	public String name;

	private Tab appTab;
	private Tab calendarTab;

	/**
	 * True from startDownload, or from reattaching in onCreate, until the download result arrives;
	 * while set, getDefaultItem keeps returning the wait tab.
	 */
	boolean downloading = false;

	private final DownloadListener downloadCallback = new DownloadCallback(this);

	private void startCleanup() {
		new Thread(new CleanupRunnable(this)).start();
	}

	/**
	 * Called off the UI thread through CleanupRunnable. Only names ending in .db are considered,
	 * so the .downloading temporaries written by DownloadTask are not touched here.
	 */
	final void deleteStaleDatabases() {
		File dir = AppUtils.getDatabaseDir(this);
		File[] files = dir.listFiles();
		for (File file : files) {
			if (file.getName().endsWith(".db") && !isValidDatabase(file)) {
				file.delete();
			}
		}
	}

	/**
	 * Returns true for every file here, so deleteStaleDatabases removes nothing unless a subclass
	 * overrides this.
	 */
	protected boolean isValidDatabase(File file) {
		return true;
	}

	protected boolean hasDatabaseFiles() {
		DatabaseInfo[] infos = getDatabaseInfos();
		for (DatabaseInfo i : infos) {
			if (!i.getFile().exists()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false as soon as any expected file is missing or fails the SQLite integrity check;
	 * returns true only when all files exist and pass.
	 */
	protected boolean hasValidDatabases() {
		boolean valid = false;
		if (hasDatabaseFiles()) {
			DatabaseInfo[] infos = getDatabaseInfos();
			for (DatabaseInfo i : infos) {
				if (!VoetbalDatabase.checkIntegrity(i.getFile())) {
					return valid;
				}
			}
			valid = true;
		}
		return valid;
	}

	protected abstract String getDatabaseName();

	/**
	 * The checks run in a fixed order. A running download, missing or damaged files and a due
	 * update each give the wait tab, and the last two also start a download. Only when the files
	 * are valid and current is the database selected and a real screen chosen.
	 */
	@Override
	public Tab getDefaultItem() {
		Tab tab = null;
		if (downloading) {
			tab = getHomeTab();
		} else if (!hasValidDatabases()) {
			startDownload();
			tab = getHomeTab();
		} else if (AppUtils.needsUpdate(this)) {
			startDownload();
			tab = getHomeTab();
		} else {
			// Keeps the tab the user is on when it is still enabled; otherwise the choice depends
			// on whether the database holds a followed team.
			if (currentItem != null && currentItem.isEnabled()) {
				tab = super.getDefaultItem();
			} else {
				// Must be set before hasFollowedTeam, which queries whatever database
				// VoetbalDatabase currently points at.
				DatabaseInfo database = new DatabaseInfo(getBaseContext(), getDatabaseName());
				VoetbalDatabase.setDatabaseInfo(database);
				if (!VoetbalDatabase.hasFollowedTeam(this)) {
					tab = Tab.newActivityItem(getString(StringRes.tab_title_teams), TeamSelectActivity.class);
				} else {
					tab = getCalendarTab();
				}
			}
		}
		return tab;
	}

	public void startDownload() {
		if (!downloading) {
			downloader = DownloadManager.start(getDatabaseInfos(), downloadCallback);
			downloading = true;
		}
	}

	public void onDownloadFailed() {
		// A failed download closes the screen only when no usable files exist; with older valid
		// files the app carries on with those.
		if (!hasValidDatabases()) {
			finish();
		}
		refreshTabs();
	}

	public void onDownloadSucceeded() {
		downloading = false;
		// Stores the update time and database version in settings before the tabs are rebuilt and
		// old files are cleaned up.
		getInfo().setLastAutomaticUpdate(new Date());
		getInfo().setDbVersion(2);
		refreshTabs();
		startCleanup();
	}

	/**
	 * Rebuilds the drawer and loads the default item, which replaces the wait screen once the data
	 * is there.
	 */
	protected void refreshTabs() {
		refreshDrawer();
		startLoading();
	}

	/**
	 * Switches to the database of name; the drawer and the default screen follow it.
	 */
	protected void reloadDatabase() {
		VoetbalDatabase.setDatabaseInfo(new DatabaseInfo(this, name));
		refreshTabs();
	}

	protected abstract String[] getDatabaseNames();

	protected DatabaseInfo[] getDatabaseInfos() {
		String[] names = getDatabaseNames();
		DatabaseInfo[] infos = new DatabaseInfo[names.length];
		for (int i = 0; i < infos.length; i++) {
			infos[i] = new DatabaseInfo(this, names[i]);
		}
		return infos;
	}

	protected Tab getCalendarTab() {
		if (calendarTab == null) {
			calendarTab = Tab.newFragmentItem(getString(StringRes.tab_title_mijn_kalender), FavoritesFragment.class);
		}
		return calendarTab;
	}

	@Override
	public List createItems() {
		// Settings is always appended last; the home, club calendar and team tabs are added only
		// when hasStammnummer() is true.
		List tabs = super.createItems();
		SettingsStore s = getInfo();
		if (s.hasStammnummer()) {
			tabs.add(Tab.newFragmentItem("Home", FavoritesFragment.class));
			tabs.add(Tab.newFragmentItem(getString(StringRes.tab_title_clubkalender), ScheduleFragment.class));
			tabs.add(Tab.newActivityItem(getString(StringRes.tab_title_teams), TeamSelectActivity.class));
		}
		tabs.add(Tab.newActivityItem("Settings", SettingsActivity.class));
		return tabs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reattach to a download that is still running
		if (downloader != null) {
			// Pointing the running manager at this instance's callback makes the result reach the
			// activity now on screen rather than the one that started the download.
			downloading = true;
			downloader.setListener(downloadCallback);
		}
	}

	protected Tab getHomeTab() {
		if (appTab == null) {
			// Built once and disabled; getDefaultItem returns it whenever data is missing,
			// outdated or still downloading.
			appTab = Tab.newFragmentItem(getString(StringRes.app_name), WaitFragment.class).disable();
		}
		return appTab;
	}

	@Override
	public void refresh() {
		// Rebuilds the item list and calls refresh on each item that implements Refreshable.
		for (Tab tab : (List<Tab>) createItems()) {
			if (tab != null && tab instanceof Refreshable) {
				Refreshable t = (Refreshable) tab;
				t.refresh();
			}
		}
	}

}
