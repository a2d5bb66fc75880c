package unnamed;

import android.app.AlertDialog;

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
			new AlertDialog.Builder(this.caller.activity).setIcon(2130837643).setTitle(2131165220).setMessage(this.response.status.returnCode)
					.setPositiveButton(2131165217, new DialogResultListener(this)).show();
		}
	}
}
