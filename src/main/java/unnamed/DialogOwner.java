package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ActionView;

/**
 * Shows why an action form could not be fetched: Retry fetches it again, Close closes its screen.
 */
final class DialogOwner implements Runnable {

	final ActionLoadRunnable parent;

	private Exception error;

	DialogOwner(ActionLoadRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	public final void run() {
		new AlertDialog.Builder(ActionView.getActivity(this.parent.view)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(this.error.getMessage())
				.setPositiveButton(R.string.dialog_retry, new ShowProgressOnClickListener(this)).setNegativeButton(R.string.dialog_exit, new FinishOnClickListener(this)).show();
	}
}
