/*
 * Handles a new check interval: it shows the matching entry as the summary, saves the raw value
 * under "interval", and in "http" push mode stops and starts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2320362.CheckNewService;
import cn.ralrotra.client2320362.LocalSettingsActivity;
import cn.ralrotra.client2320362.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		int i;
		// Linear search over the first three interval values; if newValue equals
		// intervalValues[1], the loop stops with i at 1 and the summary becomes
		// intervalEntries[1].
		for (i = 0; i < 3 && !activity.intervalValues[i].equals(newValue); i++) {}
		preference.setSummary(activity.intervalEntries[i]);
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		// Stopping before starting makes the service restart even when it is already running; in
		// other push modes no service is touched.
		if (activity.getString(R.string.push_mode).equals("http")) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}
}
