/*
 * Posted by UploadTask when an upload throws. On the handler's thread it sets the cell's progress
 * to 0 and failed to 1, then redraws the grid so the cell shows its retry button.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopEvaluationView;

final class UploadFailRunnable implements Runnable {
	private UploadTask	task;

	UploadFailRunnable(UploadTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopEvaluationView.getPicAdapter(task.view).getPicItem(task.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(task.view).getPicItem(task.position).failed = 1;
		WeShopEvaluationView.getPicAdapter(task.view).notifyDataSetChanged();
	}
}
