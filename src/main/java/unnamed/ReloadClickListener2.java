/*
 * Shows the progress dialog, then runs the view's refresh runnable on a new thread when a
 * load-more row is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

final class ReloadClickListener2 implements View.OnClickListener {
	private CommentAdapter2 adapter;

	ReloadClickListener2(CommentAdapter2 adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		WeiboDetailPageView.getProgressDialog(this.adapter.view).show();
		new Thread(WeiboDetailPageView.getRefreshRunnable(this.adapter.view)).start();
	}
}
