package unnamed;

import android.app.AlertDialog;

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
		new AlertDialog.Builder(ActionView.getActivity(this.parent.view)).setIcon(2130837643).setTitle(2131165220).setMessage(this.error.getMessage())
				.setPositiveButton(2131165219, new ShowProgressOnClickListener(this)).setNegativeButton(2131165266, new FinishOnClickListener(this)).show();
	}
}
