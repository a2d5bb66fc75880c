/*
 * Reads and writes string and boolean values in one private SharedPreferences file. A missing
 * string reads as "", and each put is committed before it returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置: one preferences file, each value stored at once
 */
public final class PreferenceHelper {

	private final SharedPreferences preferences;

	public PreferenceHelper(Context context, String name) {
		this(context.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	public PreferenceHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String get(String key) {
		return this.preferences.getString(key, "");
	}

	public void put(String key, String value) {
		// commit writes on the calling thread and returns once the value is stored, unlike apply.
		this.preferences.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value) {
		this.preferences.edit().putBoolean(key, value).commit();
	}
}
