/*
 * Reports the clubs database download result to SelectClubActivity: on success it reloads the list
 * through refreshClubs, and on failure it logs and shows a short toast.
 */
package be.solririx.voetbal.kalender;

import android.util.Log;
import android.widget.Toast;

import be.solririx.voetbal.engine.DownloadListener;

class ClubDownloadCallback
        implements DownloadListener {
    final SelectClubActivity activity;

    ClubDownloadCallback(SelectClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            Log.d("SelectClub", "downloading database success");
            // refreshClubs checks usability again, so a file that still fails the test search
            // starts another download.
            this.activity.refreshClubs();
        } else {
            Log.d("SelectClub", "downloading database failed");
            Toast.makeText(this.activity.getThisActivity(), R.string.downloaden_is_mislukt_, Toast.LENGTH_SHORT).show();
        }
    }
}
