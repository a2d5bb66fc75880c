/*
 * Reacts to the background-notification checkbox by starting or stopping the push service chosen
 * by the push_mode string resource, then saving the choice. With "http" the service is
 * CheckNewService, with "socket" it is TuisongService; any other value touches no service but
 * still updates the summary and stores the flag under "bgnotification".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2320362.CheckNewService;
import cn.ralrotra.client2320362.LocalSettingsActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.push.TuisongService;

public final class BgNotificationPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BgNotificationPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE).edit();
		if (((Boolean) newValue).booleanValue()) {
			if (activity.getString(R.string.push_mode).equals("http")) {
				activity.startService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.push_mode).equals("socket")) {
				activity.startService(new Intent(activity, TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.summary_on));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is stored before the method returns true,
			// and returning true lets the checkbox take the new value.
			editor.commit();
		} else
		{
			if (activity.getString(R.string.push_mode).equals("http")) {
				activity.stopService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.push_mode).equals("socket")) {
				activity.stopService(new Intent(activity, TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.summary_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		return true;
	}
}
