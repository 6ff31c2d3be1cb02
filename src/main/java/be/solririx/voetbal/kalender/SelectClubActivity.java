/*
 * Lets the user pick a club from the downloaded clubs database, filtered by the search field.
 * onCreate checks the database and starts a download when it is not ready and the device is
 * online. Each resume calls refreshClubs, which either downloads again or runs LoadClubsTask to
 * build the list. The list puts the clubs saved in ClubStore first, then the database matches that
 * are not already saved.
 */
package be.solririx.voetbal.kalender;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import be.solririx.voetbal.engine.AppUtils;

import java.util.List;

public class SelectClubActivity
        extends AppCompatActivity {

    EditText searchField;
    ListView clubList;
    ProgressBar progressBar;
    /**
     * Latest list built by loadClubsFromDb; it is written on LoadClubsTask's background thread and
     * read in its onPostExecute.
     */
    ClubEntry[] clubs;
    ClubListAdapter clubAdapter;

    private ClubStore clubStore;

    /**
     * Saved clubs always lead the result, even when they do not match the search text, because
     * only the database rows pass through the query.
     */
    final ClubEntry[] loadClubsFromDb() {
        ClubEntry[] clubs;
        List<ClubEntry> withFavorites = getClubStore().getClubs();
        ClubDatabase db = ClubDatabase.openDatabase(this);
        // Without a database file, only the saved clubs are listed.
        if (db == null) {
            clubs = withFavorites.toArray(new ClubEntry[withFavorites.size()]);
            this.clubs = clubs;
            return clubs;
        }
        Cursor cursor = null;
        try {
            cursor = queryClubs(db);
            while (cursor.moveToNext()) {
                String clubNumber = cursor.getString(cursor.getColumnIndex("Stamnummer"));
                String clubName = cursor.getString(cursor.getColumnIndex("Name"));
                // Rows whose number is already saved are skipped, so each club appears once, e.g.
                // saved 123 plus rows 123 and 456 give [123 with its saved name, 456].
                if (getClubStore().containsClub(clubNumber)) {
                    continue;
                }
                ClubEntry item = new ClubEntry();
                item.clubNumber = clubNumber;
                item.clubName = clubName;
                withFavorites.add(item);
            }
            clubs = withFavorites.toArray(new ClubEntry[withFavorites.size()]);
            this.clubs = clubs;
        } finally {
            if (cursor != null)
                cursor.close();
            // The cursor and the database are closed even when reading a row throws.
            db.close();
        }
        return clubs;
    }

    final AppCompatActivity getThisActivity() {
        return this;
    }

    private void checkDatabase() {
        // Only the online branch downloads here; the other two branches just log.
        if (ClubDatabase.isDatabaseReady(getThisActivity())) {
            Log.d("SelectClub", "Recent database is available");
        } else if (!AppUtils.isOnline(getThisActivity())) {
            if (ClubDatabase.isDatabaseFilePresent(getThisActivity())) {
                Log.d("SelectClub", "Database is available");
            } else {
                Log.d("SelectClub", "No database, not online");
            }
        } else {
            Log.d("SelectClub", "Database download started");
            downloadDatabase();
        }
    }

    private void downloadDatabase() {
        Log.d("SelectClub", "downloading database");
        // LoadClubsTask hides it again when loading ends.
        progressBar.setVisibility(View.VISIBLE);
        ClubDatabase.downloadDatabase(getThisActivity(), new ClubDownloadCallback(this));
    }

    final void refreshClubs() {
        if (!ClubDatabase.isDatabaseUsable(getThisActivity())) {
            downloadDatabase();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            new LoadClubsTask(this).execute(new Void[0]);
        }
    }

    protected Cursor queryClubs(ClubDatabase db) {
        // Uses the current search text; an empty field lists all clubs.
        return db.searchClubs(searchField.getText().toString());
    }

    protected ClubStore getClubStore() {
        if (clubStore == null) {
            clubStore = new ClubStore(this);
        }
        return clubStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_club);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        searchField = ((EditText) findViewById(R.id.q));
        progressBar = ((ProgressBar) findViewById(R.id.progressBar1));
        clubList = ((ListView) findViewById(R.id.list));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        // INVISIBLE keeps its layout space.
        progressBar.setVisibility(View.INVISIBLE);
        checkDatabase();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                value = true;
                break;
            default:
                value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list each time the screen returns, which also picks up a finished download.
        refreshClubs();
    }
}
