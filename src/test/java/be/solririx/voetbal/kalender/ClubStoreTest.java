/*
 * Robolectric tests for ClubStore, which keeps stored clubs in a "clubs" file in the app's files
 * directory along with a last-used club number. They check that a duplicate add is ignored and
 * that removing the active club moves the choice to a remaining club, or to none. They also check
 * that a club number from the older "settings" preferences is carried into the file on
 * construction, and that an empty club name survives a reload.
 */
package be.solririx.voetbal.kalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import be.solririx.voetbal.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ClubStoreTest {

    Context context;

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void storesEachClubOnceAndKeepsAStoredClubActive() throws Exception {
        ClubStore store = new ClubStore(context);
        assertFalse(store.hasStammnummer());
        assertNull(store.getStammnummerLastUsed());

        store.addClub(AppHarness.club("4123", "KVC Meerhout"));
        store.addClub(AppHarness.club("2207", "SK Lindeveld"));
        store.addClub(AppHarness.club("4123", "KVC Meerhout"));
        assertEquals(2, store.getClubs().size());
        // File format: one "number|name" line per club, newline-terminated, in insertion order.
        // The repeated 4123 wrote nothing.
        assertEquals("4123|KVC Meerhout\n2207|SK Lindeveld\n",
                new String(Files.readAllBytes(new File(context.getFilesDir(), "clubs").toPath())));
        // Adding a second club does not switch the active one, so the first stored club, 4123,
        // stays last used.
        assertEquals("4123", store.getStammnummerLastUsed());

        store.removeClub(AppHarness.club("4123", "KVC Meerhout"));
        // Removing the active club makes the remaining one, 2207, active, and its name comes with
        // it.
        assertEquals("2207", store.getStammnummerLastUsed());
        assertEquals("SK Lindeveld", store.getClubName());
        store.removeClub(AppHarness.club("2207", "SK Lindeveld"));
        // With the last club gone, the store reports no club and a null number, just as at the
        // start.
        assertFalse(store.hasStammnummer());
        assertNull(store.getStammnummerLastUsed());
    }

    @Test
    public void aClubFromTheOldSingleClubSettingsIsCarriedOver() throws Exception {
        // Seeds the older single-club value under key "stammnummer" in private mode (0). commit
        // writes synchronously, so the constructor below can read it.
        context.getSharedPreferences("settings", 0).edit().putString("stammnummer", "5310").commit();

        ClubStore store = new ClubStore(context);

        assertTrue(store.containsClub("5310"));
        // The old settings hold no name, so the club name falls back to the number itself.
        assertEquals("5310", store.getClubName());
        assertTrue(new File(context.getFilesDir(), "clubs").exists());
    }

    @Test
    public void aClubWithoutANameIsReadBackAfterARestart() throws Exception {
        new ClubStore(context).addClub(AppHarness.club("7001", ""));
        // Between the two stores, resetStatics means the second store is expected to read the list
        // back from the file, so the empty name must round-trip through the "number|name" line.
        AppHarness.resetStatics();

        assertEquals("", ((ClubEntry) new ClubStore(context).getClubs().get(0)).clubName);
    }
}
