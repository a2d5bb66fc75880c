package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2320362.LocalSettingsActivity;
import cn.ralrotra.client2320362.R;

/**
 * Saves the chosen start time and shows it as the summary with a suffix string added.
 */
public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimePreferenceListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference) {
		activity = localsettingsactivity;
		preference = listpreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference2, Object obj) {
		// The summary is the raw value followed by a suffix string resource.
		preference.setSummary((String) obj + activity.getString(R.string.hour_suffix));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String) obj);
		editor.commit();
		return true;
	}
}
