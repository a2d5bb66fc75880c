package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

/**
 * Switches the list to comments: swaps the tab colours, builds the comment adapter on first use,
 * then sets mode 1.
 */
final class ShowTabOneTask implements Runnable {
	private ShowTabOneClickListener listener1;

	ShowTabOneTask(ShowTabOneClickListener showTabOneClickListener) {
		this.listener1 = showTabOneClickListener;
	}

	public final void run() {
		WeiboDetailPageView.getScrollView(this.listener1.task.view).setTextColor(this.listener1.task.view.getResources().getColor(R.color.tab_selected));
		WeiboDetailPageView.getFooterLayout(this.listener1.task.view).setTextColor(this.listener1.task.view.getResources().getColor(R.color.tab_normal));
		// The adapter is built once. Later switches reuse it, keeping any pages appended since.
		if (WeiboDetailPageView.getCommentTask(this.listener1.task.view) == null) {
			// With no comments, no adapter is attached and the list keeps its current adapter.
			if (this.listener1.task.response.comments != null && this.listener1.task.response.comments.items.size() > 0) {
				WeiboDetailPageView.setCommentTask(this.listener1.task.view, new CommentAdapter2(this.listener1.task.view, this.listener1.task.activity, this.listener1.task.response.comments.items));
				if (this.listener1.task.response.comments.nextPage != null) {
					WeiboDetailPageView.getCommentTask(this.listener1.task.view).items.add(new HintItem(WeiboDetailPageView.getActivity(this.listener1.task.view).getString(R.string.status_list_more_hint)));
					WeiboDetailPageView.setDetail(this.listener1.task.view,this.listener1.task.response.comments.nextPage);
				}
				WeiboDetailPageView.getCommentList(this.listener1.task.view).setAdapter(WeiboDetailPageView.getCommentTask(this.listener1.task.view));
			}
		} else {
			WeiboDetailPageView.getCommentList(this.listener1.task.view).setAdapter(WeiboDetailPageView.getCommentTask(this.listener1.task.view));
		}
		WeiboDetailPageView.getProgressDialog(this.listener1.task.view).dismiss();
		// The mode is set last, after the adapter swap. Refresh tasks read it to pick which page
		// counter to use.
		WeiboDetailPageView.setMode(this.listener1.task.view, (byte) 1);
	}
}
