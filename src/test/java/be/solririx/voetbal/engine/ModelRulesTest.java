/*
 * Checks the model rules: the result code and icon a score gives from the own side's point of
 * view, how status and cup codes choose a label and an icon, and how followed team ids pass
 * through the settings text. Matches are built directly with the match helper, without the
 * database. The favourites test writes through one SettingsStore and reads back through new ones.
 */
package be.solririx.voetbal.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import be.solririx.voetbal.AppHarness;
import be.solririx.voetbal.engine.model.Club;
import be.solririx.voetbal.engine.model.Match;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    Context context;

    @Before
    public void setUp() throws Exception {
        AppHarness.resetStatics();
        context = RuntimeEnvironment.getApplication();
    }

    static Match match(boolean homeMatch, int home, int away, String cup, String status) {
        Match m = new Match();
        m.homeMatch = homeMatch;
        m.homeScore = home;
        m.awayScore = away;
        m.cupCode = cup;
        m.statusCode = status;
        return m;
    }

    @Test
    public void resultCodeAndIconFollowTheOwnSide() {
        // A -1 score gives code 0. Otherwise 1 means the own side won, 2 a draw and 3 a loss,
        // whether the own side plays at home or away.
        assertEquals(0, match(true, -1, -1, null, null).getResultCode());
        // An away match at 1-3 means the own side scored 3, so the code is 1.
        assertEquals(1, match(false, 1, 3, null, null).getResultCode());
        // The same score at home is a loss, code 3.
        assertEquals(3, match(true, 1, 3, null, null).getResultCode());
        assertEquals(2, match(true, 2, 2, null, null).getResultCode());
        assertEquals(Drawables.face_win, match(true, 3, 1, null, null).getResultIcon());
        assertEquals(Drawables.face_even, match(false, 0, 0, null, null).getResultIcon());
        assertEquals(Drawables.face_lost, match(false, 3, 1, null, null).getResultIcon());
        // A cup match with no score gets the gold cup icon instead of a face.
        assertEquals(Drawables.cup_gold, match(true, -1, -1, "CUP", null).getResultIcon());
    }

    @Test
    public void statusWinsOverCupCodeForLabelAndIcon() {
        // The status code wins over the cup code: PP gives "Uitgesteld" even for a cup match.
        assertEquals("Uitgesteld", match(true, -1, -1, "CUP", "PP").getStatusLabel(context));
        // An unknown status code is shown as it is.
        assertEquals("XX", match(true, -1, -1, null, "XX").getStatusLabel(context));
        // An empty status counts as no status, so the cup code decides the label.
        assertEquals("Beker", match(true, -1, -1, "CUP", "").getStatusLabel(context));
        assertEquals("Vriendschappelijk", match(true, -1, -1, "FRG", null).getStatusLabel(context));
        assertEquals("Competitie", match(true, -1, -1, "OTHER", null).getStatusLabel(context));
        // ST gives the cancel icon, again ahead of the cup code.
        assertEquals(Drawables.cancel, match(true, -1, -1, "CUP", "ST").getStatusIcon());
        assertEquals(Drawables.favorites2, match(true, -1, -1, "FRG", null).getStatusIcon());
        assertEquals(Drawables.football, match(true, -1, -1, "OTHER", null).getStatusIcon());
        // CHP maps to the empty drawable rather than the football used for other codes.
        assertEquals(Drawables.empty, match(true, -1, -1, "CHP", null).getStatusIcon());
    }

    @Test
    public void favouritesRoundTripThroughTheSettingsText() {
        SettingsStore settings = new SettingsStore(context);
        Club team = new Club();
        team.clubId = 30;
        // toggleFavorite returns true when it adds the team.
        assertTrue(team.toggleFavorite(settings));
        Club other = new Club();
        other.clubId = 7;
        other.setFavorite(settings, true);
        // setTeamFavorites replaces the whole list, so this call decides what is stored.
        settings.setTeamFavorites(new int[] { 7, 0, 30, -2 });
        // The stored text drops 0 but keeps -2.
        assertEquals("[7, 30, -2]", settings.prefs.getString("teamfavorites", null));

        SettingsStore reread = new SettingsStore(context);
        // Reading back drops -2 as well, leaving 7 and 30.
        assertArrayEquals(new int[] { 7, 30 }, reread.getTeamFavorites());
        assertTrue(team.isFavorite(reread));
        // Toggling a followed team removes it and returns false. The removal is saved, since a
        // fresh store below sees only 7.
        assertFalse(team.toggleFavorite(reread));
        assertArrayEquals(new int[] { 7 }, new SettingsStore(context).getTeamFavorites());
    }
}
