/*
 * Posted to the view's handler when submitting throws. It shows the exception's message through
 * showMessage on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopEvaluationView;

final class ShowErrorRunnable implements Runnable {
	private SubmitRunnable	parent;
	private Exception		error;

	ShowErrorRunnable(SubmitRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), error.getMessage());
	}
}
