/*
 * Loads the club list off the main thread through SelectClubActivity.loadClubsFromDb. Back on the
 * main thread, it installs a new ClubListAdapter over the activity's clubs array and hides the
 * progress bar.
 */
package be.solririx.voetbal.kalender;

import android.os.AsyncTask;
import android.view.View;

class LoadClubsTask
        extends AsyncTask<Void, Integer, Integer> {
    final SelectClubActivity activity;

    LoadClubsTask(SelectClubActivity activity) {
        this.activity = activity;
    }

    protected Integer loadClubs(Void[] params) {
        this.activity.loadClubsFromDb();
        return Integer.valueOf(0);
    }

    protected void updateAdapter(Integer result) {
        // Reads activity.clubs as filled in the background; the Integer result carries no
        // information.
        this.activity.clubAdapter = new ClubListAdapter(this.activity, this.activity.getThisActivity(), this.activity.clubs);
        this.activity.clubList.setAdapter(this.activity.clubAdapter);
        this.activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return loadClubs(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        updateAdapter(result);
    }
}
