/*
 * Shows the view's options dialog for a failed load's status; DetailRefreshTask posts it to the
 * view's handler.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

final class DetailPostTask implements Runnable {
	private DetailRefreshTask task;

	private StatusInfo status;

	DetailPostTask(DetailRefreshTask task, StatusInfo status) {
		this.task = task;
		this.status = status;
	}

	public final void run() {
		this.task.view.showOptionsDialog(WeiboDetailPageView.getActivity(this.task.view), this.status);
	}
}
