/*
 * Keeps the user's saved clubs in a private file named "clubs", one "number|name" line each, on
 * top of the inherited SettingsStore preferences. getClubs reads the file once into a static cache
 * and hands out copies; if the file does not exist yet, it seeds the list from the "stammnummer"
 * and "clubnaam" preferences. Every change to the list goes through saveClubs, which replaces the
 * cache, rewrites the whole file and keeps the last used number pointing at a saved club.
 */
package be.solririx.voetbal.kalender;

import android.content.Context;

import be.solririx.voetbal.engine.SettingsStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClubStore
        extends SettingsStore {
    public ClubStore(Context context) {
        super(context);
    }

    /**
     * Shared by every ClubStore instance; null until the first load or save.
     */
    private static List cachedClubs;

    private List loadDefaultClubs() {
        List result = new ArrayList();
        // With no stored number, the seeded list is empty, and saving it clears the last used
        // number.
        String stammnr = this.prefs.getString("stammnummer", null);
        if (stammnr != null) {
            ClubEntry club = new ClubEntry();
            club.clubNumber = stammnr;
            club.clubName = this.prefs.getString("clubnaam", stammnr);
            result.add(club);
        }
        saveClubs(result);
        return result;
    }

    public void addClub(ClubEntry newClub) {
        List<ClubEntry> clubs = getClubs();
        for (ClubEntry club : clubs) {
            // Duplicates are found by club number only, so adding an existing number under a new
            // name keeps the old entry.
            if (club.clubNumber.equals(newClub.clubNumber)) {
                return;
            }
        }
        clubs.add(newClub);
        saveClubs(clubs);
    }

    public void saveClubs(List clubs) {
        try {
            // The cache is replaced before the file is written, so the containsClub and
            // getStammnummerLastUsed lookups below see the new list even if writing fails.
            cachedClubs = new ArrayList(clubs);
            FileOutputStream fos = this.context.openFileOutput("clubs", Context.MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            // one club per line: number|name
            for (Iterator localIterator = clubs.iterator(); localIterator.hasNext(); ) {
                ClubEntry club = (ClubEntry) localIterator.next();
                osw.write(club.clubNumber);
                osw.write("|");
                osw.write(club.clubName);
                osw.write("\n");
            }
            osw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared for an empty list. Otherwise the number moves to the first club once the current
        // one is gone, e.g. removing A from [A, B] while A was last used makes B last used, with
        // B's name stored as the club name.
        if ((clubs == null) || (clubs.size() == 0)) {
            setStammnummerLastUsed(null);
        } else {
            String stamNr = getStammnummerLastUsed();
            if (!containsClub(stamNr)) {
                stamNr = null;
            }
            if (stamNr == null) {
                setStammnummerLastUsed(((ClubEntry) clubs.get(0)).clubNumber);
            }
        }
    }

    @Override
    public boolean hasStammnummer() {
        // Counts as having a number whenever at least one club is saved, whatever the preference
        // holds.
        List clubs = getClubs();
        return clubs.size() > 0;
    }

    public void removeClub(ClubEntry removeClub) {
        removeClub(removeClub.clubNumber);
    }

    public void removeClub(String removeId) {
        List<ClubEntry> result = new ArrayList<ClubEntry>();
        for (ClubEntry entry : (List<ClubEntry>) getClubs()) {
            // Drops every entry with this number; an unknown number still rewrites the file with
            // the same clubs.
            if (entry.clubNumber.equals(removeId))
                continue;
            result.add(entry);
        }
        saveClubs(result);
    }

    public Boolean containsClub(String clubNumber) {
        boolean result = false;
        if ((clubNumber != null) && (clubNumber.length() != 0)) {
            for (ClubEntry entry : (List<ClubEntry>) getClubs()) {
                if (clubNumber.equals(entry.clubNumber)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public String getStammnummerLastUsed() {
        String result = super.getStammnummerLastUsed();
        // A stored number that is no longer in the list is dropped and replaced by the first saved
        // club, whose number and name are written back to the settings.
        if ((result != null) && (!containsClub(result)))
            result = null;
        if ((result == null) && (hasStammnummer())) {
            ClubEntry club = (ClubEntry) getClubs().get(0);
            result = club.clubNumber;
            setStammnummerLastUsed(club.clubNumber);
            setClubName(club.clubName);
        }
        return result;
    }

    public List getClubs() {
        try {
            List result;
            if (cachedClubs == null) {
                File clubsFile = this.context.getFileStreamPath("clubs");
                if (!clubsFile.exists()) {
                    result = loadDefaultClubs();
                    return result;
                }
                FileInputStream fis = this.context.openFileInput("clubs");
                InputStreamReader bufReader = new InputStreamReader(fis);
                BufferedReader reader = new BufferedReader(bufReader);
                String line = null;

                result = new ArrayList();
                while ((line = reader.readLine()) != null) {
                    // Limit -1 keeps trailing empty fields, so "123|" yields an empty name rather
                    // than a one-element array.
                    String[] parts = line.split("\\|", -1);
                    ClubEntry club = new ClubEntry();
                    club.clubNumber = parts[0];
                    club.clubName = parts[1];
                    result.add(club);
                }
                reader.close();
                bufReader.close();
                cachedClubs = result;
            }
            // A fresh copy lets callers add to the list without touching the cache;
            // SelectClubActivity appends database clubs to it.
            result = cachedClubs == null ? new ArrayList() : new ArrayList(cachedClubs);
            return result;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After a read error, whatever is cached is returned, or an empty list.
        if (cachedClubs == null) return new ArrayList();
        return new ArrayList(cachedClubs);
    }

}
