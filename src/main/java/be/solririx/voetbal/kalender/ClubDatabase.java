/*
 * Locates, downloads and checks the clubs SQLite file. Its local path and server URL come from app
 * meta-data, with built-in defaults. isDatabaseUsable decides whether the file can be read by
 * running a test search. Instances are made only through openDatabase, which returns null when the
 * file is absent, so callers must close both the returned cursor and the instance.
 */
package be.solririx.voetbal.kalender;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import be.solririx.voetbal.engine.AppUtils;
import be.solririx.voetbal.engine.DatabaseInfo;
import be.solririx.voetbal.engine.DownloadListener;
import be.solririx.voetbal.engine.DownloadManager;

import java.io.File;

/**
 * Read-only access to the downloaded clubs SQLite file. Each instance holds one open connection
 * until close.
 */
public class ClubDatabase
{

    private final Context context;
    private SQLiteDatabase database;

    private ClubDatabase(Context context)
    {
        this.context = context;
        // Opening throws if the file cannot be read as a database; isDatabaseUsable catches that
        // and treats the file as unusable.
        this.database = SQLiteDatabase.openDatabase(getLocalDbFile(this.context).getPath(), null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READONLY);
    }

    static String getServerUrl(Context context) {
        // Server base and file name are joined by plain concatenation, so a server value must end
        // with a slash, as the default does.
        return AppUtils.getMetaDataOrDefault(context, "server", "https://storage.example/football-v0/") +
               AppUtils.getMetaDataOrDefault(context, "remoteClubDbName", "clubs.1.db.txt");
    }

    static void downloadDatabase(Context context, DownloadListener callback)
    {
        DatabaseInfo info = new DatabaseInfo();
        info.setUrl(getServerUrl(context));
        info.setFile(getLocalDbFile(context));
        DownloadManager.start(new DatabaseInfo[] { info }, callback);
    }

    static File getLocalDbFile(Context context) {
        return AppUtils.getDatabaseFile(context, AppUtils.getMetaDataOrDefault(context, "localClubDbName", "clubs.db"));
    }

    static boolean isDatabaseFilePresent(Context context)
    {
        return getLocalDbFile(context).exists();
    }

    static boolean isDatabaseUsable(Context context)
    {
        boolean result = false;
        // Usable means the file exists, opens and answers a test search without throwing; any
        // exception along the way leaves result false.
        if (isDatabaseFilePresent(context)) {
            ClubDatabase db = null;
            Cursor c = null;
            try {
                db = openDatabase(context);
                if (db != null) {
                    // a test query that runs without error marks the file as usable
                    c = db.searchClubs("brasschaat");
                    c.moveToNext();
                    result = true;
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (c != null)
                        c.close();
                    if (db != null)
                        db.close();
                } catch (Exception e) {
                    // A failure while closing also marks the file unusable, even after the query
                    // succeeded.
                    result = false;
                }
            }
        }
        return result;
    }

    static boolean isDatabaseReady(Context context)
    {
        return isDatabaseUsable(context);
    }

    static ClubDatabase openDatabase(Context context)
    {
        return !isDatabaseFilePresent(context) ? null : new ClubDatabase(context);
    }

    public Cursor searchClubs(String filter)
    {
        String projection[] = { "_id", "Name", "Stamnummer" };
        Cursor result;
        // A null or blank filter lists every club. Otherwise the raw filter is wrapped in % so it
        // matches anywhere in either column, e.g. "12" matches numbers 1234 and 512. A % or _
        // typed by the user also acts as a wildcard.
        if ((filter != null) && (!"".equals(filter.trim()))) {
            String search = '%' + filter + '%';
            result = this.database.query("Clubs", projection, "Name LIKE ? OR Stamnummer LIKE ?", new String[] { search, search }, null, null, "Stamnummer", null);
        } else
            result = this.database.query("Clubs", projection, null, null, null, null, "Stamnummer", null);
        return result;
    }

    public void close()
    {
        // Clearing the field makes a second close do nothing.
        if (this.database != null) {
            this.database.close();
            this.database = null;
        }
    }

}
