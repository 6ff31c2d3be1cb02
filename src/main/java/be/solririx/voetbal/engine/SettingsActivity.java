/*
 * Preference screen that loads the main settings XML and attaches one shared change listener to
 * the seven day checkboxes keyed sync_day_0 to sync_day_6. The auto-sync checkbox is kept in a
 * field.
 */
package be.solririx.voetbal.engine;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import java.util.ArrayList;

public class SettingsActivity extends PreferenceActivity {

    CheckBoxPreference autoSyncPreference;
    ArrayList<CheckBoxPreference> dayPreferences = new ArrayList<CheckBoxPreference>();

    private final Preference.OnPreferenceChangeListener changeListener = new CheckBoxChangeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared preferences file name is set before the XML is loaded so the checkboxes read
        // and write the "settings" file.
        getPreferenceManager().setSharedPreferencesName("settings");
        addPreferencesFromResource(XmlRes.mainsettings);

        autoSyncPreference = (CheckBoxPreference) findPreference("sync_auto");

        for (int i = 0; i < 7; i++) {
            CheckBoxPreference pref = (CheckBoxPreference) findPreference("sync_day_" + i);
            dayPreferences.add(pref);
        }

        for (CheckBoxPreference pref : dayPreferences) {
            pref.setOnPreferenceChangeListener(changeListener);
        }

    }

}
