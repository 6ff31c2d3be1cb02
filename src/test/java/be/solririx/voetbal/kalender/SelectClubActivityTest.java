/*
 * Robolectric tests of the club selection screen. It downloads the club list into a local database
 * file, lists the clubs, and narrows the list as the search text changes. A failed download shows
 * a toast and keeps no file. A star adds or removes a club in ClubStore, and stored clubs are
 * listed first. Every test's setUp resets statics and calls AppHarness.startServer.
 */
package be.solririx.voetbal.kalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import be.solririx.voetbal.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectClubActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
        AppHarness.startServer();
    }

    /**
     * Casts the adapter item, so the list adapter is expected to hold ClubEntry objects.
     */
    static ClubEntry clubAt(SelectClubActivity activity, int position) {
        return (ClubEntry) activity.clubList.getAdapter().getItem(position);
    }

    /**
     * Polling condition: it is false while no adapter is set, and otherwise true only for the
     * expected row count and first club number. The null check keeps waitFor from throwing before
     * the download ends.
     */
    static boolean listed(SelectClubActivity activity, int count, String firstNumber) {
        ListAdapter adapter = activity.clubList.getAdapter();
        return adapter != null && adapter.getCount() == count && clubAt(activity, 0).clubNumber.equals(firstNumber);
    }

    @Test
    public void downloadsTheClubListAndSearchNarrowsIt() throws Exception {
        org.robolectric.android.controller.ActivityController<SelectClubActivity> controller =
                Robolectric.buildActivity(SelectClubActivity.class).create();
        SelectClubActivity activity = controller.get();
        // The progress bar is visible right after create, before start. Once the list is shown it
        // becomes INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        controller.start().resume().visible();

        AppHarness.waitFor(() -> listed(activity, 3, "2207"));
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertTrue(ClubDatabase.getLocalDbFile(activity).exists());

        // Search matches names regardless of case ("meer" finds KVC Meerhout, 4123) and also
        // matches club numbers ("531" finds 5310). waitFor lets the filtering finish after
        // setText.
        activity.searchField.setText("meer");
        AppHarness.waitFor(() -> listed(activity, 1, "4123"));
        activity.searchField.setText("531");
        AppHarness.waitFor(() -> listed(activity, 1, "5310"));
    }

    @Test
    public void failedDownloadShowsToastAndKeepsNoFile() throws Exception {
        // Two failures are tried in turn: a server the download cannot reach, and the test server
        // with an extra query parameter, for which the download must also fail. Each round resets
        // statics and toasts first.
        for (String server : new String[] { "http://127.0.0.1:9/", AppHarness.SERVER + "?not-a-database=" }) {
            AppHarness.resetStatics();
            ShadowToast.reset();
            AppHarness.setMetaData(org.robolectric.RuntimeEnvironment.getApplication(), "server", server);
            SelectClubActivity activity = Robolectric.buildActivity(SelectClubActivity.class).setup().get();

            AppHarness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.downloaden_is_mislukt_), ShadowToast.getTextOfLatestToast());
            // Either failure must leave no local club database.
            assertFalse(ClubDatabase.getLocalDbFile(activity).exists());
        }
    }

    @Test
    public void starStoresAndRemovesAClubAndStoredClubsComeFirst() throws Exception {
        SelectClubActivity activity = Robolectric.buildActivity(SelectClubActivity.class).setup().get();
        AppHarness.waitFor(() -> listed(activity, 3, "2207"));

        // Before any club is stored, row 2 is club 5310, the last of the three.
        View row = activity.clubList.getAdapter().getView(2, null, activity.clubList);
        ImageView star = row.findViewById(R.id.star);
        assertFalse(star.isSelected());
        star.performClick();
        assertTrue(star.isSelected());
        assertTrue(new ClubStore(activity).containsClub("5310"));

        // After a refresh, the stored club 5310 moves to the top of the same three rows and its
        // star shows as selected.
        activity.refreshClubs();
        AppHarness.waitFor(() -> listed(activity, 3, "5310"));
        View first = activity.clubList.getAdapter().getView(0, null, activity.clubList);
        assertTrue(first.findViewById(R.id.star).isSelected());

        // Clicking the star on the stored club removes it from ClubStore again.
        first.findViewById(R.id.star).performClick();
        assertFalse(new ClubStore(activity).containsClub("5310"));
    }
}
