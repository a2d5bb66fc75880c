/*
 * Picks the dialog shown when the logout control is tapped, based on the stored username. With a
 * username, a confirmation dialog offers OK through LogoutConfirmListener and cancel through
 * CancelClickListener; with an empty one, a not-logged-in dialog offers log in, register and quick
 * register through LoginNavigateListener, RegisterNavigateListener and RunTaskClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.UserInfoActivity;

/**
 * Listen to the logout click
 */
final class LogoutClickListener implements View.OnClickListener {
	private String username;
	final UserInfoLayout owner;

	// Constructor
	LogoutClickListener(UserInfoLayout owner, UserInfoActivity activity, String username) {
		this.owner = owner;
		this.username = username;
	}

	// Listen to the click and do the message box
	@Override
	public final void onClick(View view) {
		// An empty username is the signal for no logged-in user.
		if (!username.equals("")) {
			(new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(R.string.logout_confirm).setPositiveButton(R.string.dialog_ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.dialog_cancel, new CancelClickListener(this)).show();
		} else {
			(new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(owner.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.log_in, new LoginNavigateListener(this)).setNeutralButton(R.string.register, new RegisterNavigateListener(this)).setNegativeButton(R.string.quick_register, new RunTaskClickListener(this)).show();
		}
	}
}
