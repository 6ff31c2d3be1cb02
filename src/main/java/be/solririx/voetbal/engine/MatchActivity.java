/*
 * Shows one match as swipeable tabs and offers menu actions to add it to the calendar, share it,
 * or navigate to its venue. onCreate loads the match by the id in the launching intent before
 * handing control to TabHostActivity, whose onCreate builds the tabs through createTabs, so match
 * must already be set. The venue is loaded lazily through findVenue and reused by the calendar and
 * navigation actions. When the menu is built, the navigation and calendar entries are hidden if
 * their intent is missing or no installed app can handle it.
 */
package be.solririx.voetbal.engine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import be.solririx.voetbal.engine.model.Match;
import be.solririx.voetbal.engine.model.Venue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchActivity extends TabHostActivity {

    /**
     * Match id read from the "matchid" extra; 0 when the extra is absent.
     */
    int matchId;
    Match match;
    Venue venue;

    /**
     * showResults is copied from the "show_results" extra in createTabs, defaulting to true;
     * hasPrevious records whether the previous-meeting tab was added.
     */
    boolean showResults;
    boolean hasPrevious;

    /**
     * Both extra keys must match those read in onCreate and createTabs; passing false for
     * showResults suppresses the results tab.
     */
    public static void launch(Activity parent, int matchId, boolean showResults) {
        Intent intent = new Intent(parent, MatchActivity.class);
        intent.putExtra("matchid", matchId);
        intent.putExtra("show_results", showResults);
        parent.startActivity(intent);
    }

    private void addToCalendar() {
        // Without a loaded match there is nothing to add, so the menu choice does nothing.
        if (match != null) {
            Analytics.trackEvent(this, "match", "menu", "calender");

            try {
                Date start = AppUtils.toDate(match.startTime);
                // The event gets a fixed two-hour length: 60 * 60 * 1000 * 2 = 7,200,000 ms after
                // the kick-off time.
                Date end = new Date(start.getTime() + 60 * 60 * 1000 * 2);

                Intent event = createCalendarIntent().putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime()).putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME, end.getTime()).putExtra(CalendarContract.Events.TITLE,
                        match.homeTeamName + " - " + match.awayTeamName);

                // Only the venue's address goes into the location; with no venue, the location
                // stays empty.
                Venue v = findVenue();
                if (v != null) {
                    event.putExtra(CalendarContract.Events.EVENT_LOCATION, v.address);
                }

                event.putExtra(CalendarContract.Events.DESCRIPTION, match.describe(this));
                startActivity(event);

            } catch (Exception ex) {
                // Any failure in this block, from date conversion to no app accepting the intent,
                // ends here as a short toast instead of a crash.
                Toast.makeText(this, "Agenda is niet beschikbaar", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private Intent createCalendarIntent() {
        // Opens an insert/edit screen for one calendar event; onCreateOptionsMenu uses this same
        // intent to test whether a calendar app exists.
        return new Intent(Intent.ACTION_EDIT).setType("vnd.android.cursor.item/event");
    }

    private Intent createNavigationIntent() {
        Venue v = findVenue();

        Intent intent = null;
        if (v != null) {
            // A latitude of exactly 0 is taken as no coordinates, so no intent is built and the
            // navigation menu item stays hidden.
            if (v.latitude != 0f) {
                // google.navigation: turn by turn navigation to the venue
                String uri = "google.navigation:q=" + v.latitude + "," + v.longitude;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            }
        }

        // Null when there is no venue or no coordinates; onCreateOptionsMenu hides the navigation
        // item in that case.
        return intent;
    }

    private Venue findVenue() {
        // A venueId of 0 means the match has no venue; otherwise the database lookup runs and its
        // result is cached in venue, and a null result is looked up again on the next call.
        if ((venue == null) && (match.venueId != 0)) {
            venue = VoetbalDatabase.getTerrain(this, match.venueId);
        }
        return venue;

    }

    private void share() {
        Analytics.trackEvent(this, "match", "menu", "share");

        String title = match.homeTeamName + " - " + match.awayTeamName;

        String details = match.describe(this);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Opens the chosen share target as a separate document in the recent tasks list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, details);

        // The chooser makes the user pick a target each time, titled with the delen_met string.
        startActivity(Intent.createChooser(intent, getString(StringRes.delen_met)));

    }

    @Override
    public FragmentTab[] createTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle arguments = new Bundle();
        arguments.putInt("matchid", matchId);

        List<FragmentTab> tabs = new ArrayList<FragmentTab>();

        // The first tab is always the match itself, labelled with its status when it has one,
        // otherwise with its time.
        tabs.add(createTab(match.hasStatus() ? match.getStatusLabel(this) : match.getTimeText(), MatchFragment.class, arguments));

        // With no venue id, the second tab is an address list for the same match id.
        if (match.venueId == 0) {
            tabs.add(createTab(StringRes.tab_title_adressen, MatchListFragment.class, arguments));
        }

        // details -> previous game
        Match previousMatch = match.getDetails(this);
        // The previous-meeting tab is added only when that match exists and has a score, and it
        // opens MatchFragment on the previous match's id.
        hasPrevious = previousMatch != null && previousMatch.hasScore();
        if (hasPrevious) {
            Bundle previousArguments = new Bundle();
            previousArguments.putInt("matchid", previousMatch.matchId);
            tabs.add(createTab(StringRes.tab_title_vorige_keer, MatchFragment.class, previousArguments));
        }

        // Defaults to true, so launches without the extra still get the results tab when the team
        // has played.
        showResults = getIntent().getBooleanExtra("show_results", true);
        if (showResults) {
            if (VoetbalDatabase.hasPlayedMatch(this, match.getOwnTeamId())) {
                // The team on the side given by homeMatch is used: homeMatch true with homeTeamId
                // 12, for example, passes TeamId 12.
                int teamId = match.homeMatch ? match.homeTeamId : match.awayTeamId;

                Bundle resultsArguments = new Bundle();
                resultsArguments.putInt("TeamId", teamId);

                tabs.add(createTab(StringRes.tab_title_uitslagen, MatchResultsFragment.class, resultsArguments));
            }
        }

        // Example: a match with a venue id, no scored previous meeting and a played team yields
        // two tabs, match and results.
        return tabs.toArray(new FragmentTab[tabs.size()]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because TabHostActivity.onCreate calls createTabs, which
        // dereferences match.
        matchId = getIntent().getIntExtra("matchid", 0);

        match = VoetbalDatabase.getMatch(this, matchId);

        // When the match is missing, finish runs before super.onCreate so TabHostActivity sees
        // isFinishing and skips building tabs; super.onCreate is still required by Android.
        if (match == null) {
            finish();
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            // The activity title is the club name; the match label appears on the first tab
            // instead.
            setTitle(VoetbalDatabase.getClub(getBaseContext()).name);

            if (match != null) {
                int teamId = match.homeMatch ? match.homeTeamId : match.awayTeamId;
                // The ad is requested for the same side's team id that createTabs uses for the
                // results tab.
                AdsHelper.showAd(this, teamId);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MainLayoutRes.match, menu);

        PackageManager manager = getPackageManager();
        Intent nav = createNavigationIntent();
        // Hidden when no navigation intent could be built or no app handles it, so the menu_nav
        // branch below is reached only with a usable intent.
        if (nav == null || manager.queryIntentActivities(nav, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            menu.findItem(IdRes.menu_nav).setVisible(false);
        }

        Intent agenda = createCalendarIntent();
        if (agenda == null || manager.queryIntentActivities(agenda, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            menu.findItem(IdRes.menu_agenda).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        int id = item.getItemId();

        // Up simply finishes, returning to whatever launched this activity.
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else if (id == IdRes.menu_agenda) {
            addToCalendar();
            result = true;
        } else if (id == IdRes.menu_share) {
            share();
            result = true;
        } else if (id == IdRes.menu_nav) {
            Analytics.trackEvent(this, "match", "menu", "direction");
            startActivity(createNavigationIntent());
            result = true;
        }

        // Items not handled above fall through to the superclass.
        if (!result) {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * The banner pauses with the activity and resumes with it.
     */
    @Override
    protected void onPause() {
        AdsHelper.pauseBanner(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsHelper.resumeBanner(this);
    }

}
