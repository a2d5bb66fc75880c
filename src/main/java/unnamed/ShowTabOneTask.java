/*
 * Finishes the switch to the comment tab on the view's handler. It recolours both tabs, puts the
 * comment adapter into the shared list view, dismisses the dialog and sets mode 1. The adapter is
 * built from the bound response only on the first switch, so later switches reuse it along with
 * any pages appended since.
 */
package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

final class ShowTabOneTask implements Runnable {
	private ShowTabOneClickListener listener;

	ShowTabOneTask(ShowTabOneClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		WeiboDetailPageView.getCommentTabView(this.listener.task.view).setTextColor(this.listener.task.view.getResources().getColor(R.color.tab_selected));
		WeiboDetailPageView.getRepostTabView(this.listener.task.view).setTextColor(this.listener.task.view.getResources().getColor(R.color.tab_normal));
		// With no comments the adapter stays null and the list keeps its current adapter, though
		// the mode still becomes 1.
		if (WeiboDetailPageView.getCommentAdapter(this.listener.task.view) == null) {
			if (this.listener.task.response.comments != null && this.listener.task.response.comments.items.size() > 0) {
				WeiboDetailPageView.setCommentAdapter(this.listener.task.view, new CommentAdapter2(this.listener.task.view, this.listener.task.activity, this.listener.task.response.comments.items));
				// A load-more hint and the next page value are set only when the response has
				// another page.
				if (this.listener.task.response.comments.nextPage != null) {
					WeiboDetailPageView.getCommentAdapter(this.listener.task.view).items.add(new HintItem(WeiboDetailPageView.getActivity(this.listener.task.view).getString(R.string.status_list_more_hint)));
					WeiboDetailPageView.setDetail(this.listener.task.view,this.listener.task.response.comments.nextPage);
				}
				WeiboDetailPageView.getCommentList(this.listener.task.view).setAdapter(WeiboDetailPageView.getCommentAdapter(this.listener.task.view));
			}
		} else {
			WeiboDetailPageView.getCommentList(this.listener.task.view).setAdapter(WeiboDetailPageView.getCommentAdapter(this.listener.task.view));
		}
		WeiboDetailPageView.getProgressDialog(this.listener.task.view).dismiss();
		// The mode is set last, after the dialog closes, so from here on the tab's click listener
		// ignores further taps on the comment tab.
		WeiboDetailPageView.setMode(this.listener.task.view, (byte) 1);
	}
}
