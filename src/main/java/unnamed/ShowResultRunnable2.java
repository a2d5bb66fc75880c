/*
 * Posted by SubmitRunnable when the returned StatusInfo reports failure. It shows that status's
 * returnCode through the evaluation view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopEvaluationView;

final class ShowResultRunnable2 implements Runnable {
	private SubmitRunnable	parent;
	private StatusInfo		result;

	ShowResultRunnable2(SubmitRunnable parent, StatusInfo result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), result.returnCode);
	}
}
