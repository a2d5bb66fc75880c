/*
 * Switches to the repost tab: unless mode 2 is already active, it shows the progress dialog and
 * posts ShowTabTwoTask to the view's handler 500 ms later.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

final class ShowTabTwoClickListener implements View.OnClickListener {
	final DetailBindTask task;

	ShowTabTwoClickListener(DetailBindTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		if (WeiboDetailPageView.getMode(this.task.view) != 2) {
			WeiboDetailPageView.getProgressDialog(this.task.view).show();
			WeiboDetailPageView.getHandler(this.task.view).postDelayed(new ShowTabTwoTask(this), 500);
		}
	}
}
