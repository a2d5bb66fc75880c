package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;

/**
 * Shows the message of an action's result that opens nothing; its OK button does what the action's
 * hideText asks (DialogResultListener).
 */
final class ResultHandler implements Runnable {

	final ResultLoadThread caller;

	final ActionListResult response;

	ResultHandler(ResultLoadThread caller, ActionListResult response) {
		this.caller = caller;
		this.response = response;
	}

	public final void run() {
		if (!this.caller.activity.isFinishing()) {
			new AlertDialog.Builder(this.caller.activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(this.response.status.returnCode)
					.setPositiveButton(R.string.dialog_ok, new DialogResultListener(this)).show();
		}
	}
}
