/*
 * Updates the vibrate checkbox's summary to the on or off text for its new state and puts that
 * state into a preferences editor under "vibrate".
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2320362.LocalSettingsActivity;
import cn.ralrotra.client2320362.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		preference.setSummary(((Boolean) newValue).booleanValue() ? activity.getString(R.string.summary_on) : activity.getString(R.string.summary_off));
		activity.getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean) newValue).booleanValue());
		// Returning true lets the checkbox accept the new state.
		return true;
	}
}
