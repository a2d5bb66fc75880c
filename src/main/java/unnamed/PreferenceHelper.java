package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置: one preferences file, each value stored at once
 */
public final class PreferenceHelper {

	private final SharedPreferences preferences;

	public PreferenceHelper(Context context, String name) {
		this.preferences = context.getSharedPreferences(name, 0);
	}

	public String get(String key) {
		return this.preferences.getString(key, "");
	}

	public void put(String key, String value) {
		this.preferences.edit().putString(key, value).commit();
	}
}
