/*
 * Saves a newly chosen end hour under "endtime" in the settings preferences file and shows it in
 * the list preference's summary with the hour suffix appended.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2320362.LocalSettingsActivity;
import cn.ralrotra.client2320362.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		// The new value arrives as the chosen entry value string; choosing "22" shows "22"
		// followed by the hour_suffix text.
		preference.setSummary((String) newValue + activity.getString(R.string.hour_suffix));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		return true;
	}
}
