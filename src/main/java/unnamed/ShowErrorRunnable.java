package unnamed;

import cn.ralrotra.client2320362.view.WeShopEvaluationView;

final class ShowErrorRunnable implements Runnable {
	private SubmitRunnable	parent;
	private Exception		error;

	ShowErrorRunnable(SubmitRunnable weShopEvaluationView, Exception obj) {
		parent = weShopEvaluationView;
		error = obj;
	}

	/**
	 * Shows the exception message from a failed submit. The message may be null.
	 */
	public final void run() {
		WeShopEvaluationView.showMessage(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), error.getMessage());
	}
}
