/*
 * Logs out after the user confirms: it clears the in-memory login string and the saved login,
 * username and password, resets "TSID" and "haveSend" in the settings preferences, sets result
 * code 1 and closes the screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Listen to the logout confirmation
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;
	// Constructor
	LogoutConfirmListener(LogoutClickListener owner) {
		this.owner = owner;
	}

	// Clear the saved login and close the page
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppConfig.loginString = "";
		SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		// The result is set before finish so the caller receives code 1 when this activity closes.
		owner.owner.activity.setResult(1);
		PreferenceHelper preferences = new PreferenceHelper(owner.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE));
		preferences.put("TSID", "");
		preferences.put("haveSend", false);
		owner.owner.activity.finish();
	}
}
