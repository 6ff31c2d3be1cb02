/*
 * Sets the auto-sync checkbox to whether any day checkbox will be checked once the pending change
 * is applied, and accepts the change.
 */
package be.solririx.voetbal.engine;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

class CheckBoxChangeListener implements Preference.OnPreferenceChangeListener
{
	final SettingsActivity settings;

	CheckBoxChangeListener(SettingsActivity settings)
	{
		super();
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		if ((this.settings.autoSyncPreference == null) || (this.settings.dayPreferences.size() == 0)) {
			return false;
		}

		Boolean anyChecked = false;

		for (CheckBoxPreference cb : this.settings.dayPreferences) {
			Boolean isChecked = cb.isChecked();

			// The changed box still reports its old state here, because the listener runs before
			// the new value is stored.
			if (cb == preference) {
				isChecked = (Boolean) newValue;
			}

			if (isChecked) {
				anyChecked = true;
				break;
			}
		}

		this.settings.autoSyncPreference.setChecked(anyChecked);

		return true;
	}
}
