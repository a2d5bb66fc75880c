package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2320362.UserInfoActivity;

/**
 * Listen to the logout click
 */
final class LogoutClickListener implements View.OnClickListener {
	private String username;
	final UserInfoLayout owner;

	// Constructor
	LogoutClickListener(UserInfoLayout userinfolayout, UserInfoActivity userinfoactivity, String username2) {
		owner = userinfolayout;
		username = username2;
	}

	// Listen to the click and do the message box
	@Override
	public final void onClick(View view) {
		// An empty username means no login. That case offers login, register or the
		// RunTaskClickListener action instead of logout. username must not be null.
		if (!username.equals("")) {
			(new AlertDialog.Builder(owner.activity)).setIcon(2130837643).setTitle(2131165220).setMessage(2131165365).setPositiveButton(2131165217, new LogoutConfirmListener(this)).setNegativeButton(2131165218, new CancelClickListener(this)).show();
		} else {
			(new AlertDialog.Builder(owner.activity)).setIcon(2130837643).setTitle(2131165220).setMessage(owner.activity.getString(2131165622)).setPositiveButton(2131165224, new LoginNavigateListener(this)).setNeutralButton(2131165258, new RegisterNavigateListener(this)).setNegativeButton(2131165259, new RunTaskClickListener(this)).show();
		}
	}
}
