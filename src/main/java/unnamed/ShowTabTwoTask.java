/*
 * Finishes the switch to the repost tab on the view's handler. It recolours both tabs, puts the
 * repost adapter into the shared comment list view, dismisses the dialog and sets mode 2. The
 * adapter is built from the bound response only on the first switch, so later switches reuse it
 * along with any pages appended since.
 */
package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

final class ShowTabTwoTask implements Runnable {
	private ShowTabTwoClickListener listener;

	ShowTabTwoTask(ShowTabTwoClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		WeiboDetailPageView.getRepostTabView(this.listener.task.view).setTextColor(this.listener.task.view.getResources().getColor(R.color.tab_selected));
		WeiboDetailPageView.getCommentTabView(this.listener.task.view).setTextColor(this.listener.task.view.getResources().getColor(R.color.tab_normal));
		// With no reposts the adapter stays null and the list keeps its current adapter, though
		// the mode still becomes 2.
		if (WeiboDetailPageView.getRepostAdapter(this.listener.task.view) == null) {
			if (!(this.listener.task.response.reposts == null || this.listener.task.response.reposts.items.size() <= 0)) {
				WeiboDetailPageView.setRepostAdapter(this.listener.task.view,new CommentAdapter2(this.listener.task.view, this.listener.task.activity, this.listener.task.response.reposts.items));
				// A load-more hint and the next page value are set only when the response has
				// another page of reposts.
				if (this.listener.task.response.reposts.nextPage != null) {
					WeiboDetailPageView.getRepostAdapter(this.listener.task.view).items.add(new HintItem(WeiboDetailPageView.getActivity(this.listener.task.view).getString(R.string.status_list_more_hint)));
					WeiboDetailPageView.setDetail(this.listener.task.view, this.listener.task.response.reposts.nextPage);
				}
				WeiboDetailPageView.getCommentList(this.listener.task.view).setAdapter(WeiboDetailPageView.getRepostAdapter(this.listener.task.view));
			}
		} else {
			WeiboDetailPageView.getCommentList(this.listener.task.view).setAdapter(WeiboDetailPageView.getRepostAdapter(this.listener.task.view));
		}
		WeiboDetailPageView.getProgressDialog(this.listener.task.view).dismiss();
		// The mode is set last, after the dialog closes, so from here on the tab's click listener
		// ignores further taps on the repost tab.
		WeiboDetailPageView.setMode(this.listener.task.view,(byte) 2);
	}
}
