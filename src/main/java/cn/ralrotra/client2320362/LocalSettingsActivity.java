package cn.ralrotra.client2320362;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BgNotificationPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The settings kept on the device (res/xml/local_settings.xml, in the default preferences):
 * background notification of new content, vibrate, the check's interval, and the hours between
 * which it checks. Each summary shows the choice.
 */
public class LocalSettingsActivity extends PreferenceActivity {

	public String[] intervalEntries;

	public String[] intervalValues;

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		addPreferencesFromResource(R.xml.local_settings);
		this.intervalEntries = getResources().getStringArray(R.array.interval_entries);
		this.intervalValues = getResources().getStringArray(R.array.interval_values);

		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		notification.setOnPreferenceChangeListener(new BgNotificationPreferenceListener(this, notification));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		// the summaries of what is kept, as the listeners write them
		notification.setSummary(notification.isChecked() ? R.string.summary_on : R.string.summary_off);
		vibrate.setSummary(vibrate.isChecked() ? R.string.summary_on : R.string.summary_off);
		interval.setSummary(interval.getEntry());
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
	}
}
