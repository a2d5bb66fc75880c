/*
 * Appends a freshly loaded page to the active tab's list. It runs after DetailRefreshTask has
 * stored a successful loader. Mode 1 updates the comment adapter and the comment page number, and
 * mode 2 updates the repost adapter and the repost page number; both adapters are shown in the
 * same comment list view. The progress dialog is dismissed after the switch in every mode, even
 * when nothing was added or adding failed.
 */
package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

import java.util.Iterator;

final class CommentAppendTask implements Runnable {
	private DetailRefreshTask task;

	CommentAppendTask(DetailRefreshTask task) {
		this.task = task;
	}

	public final void run() {
		switch (WeiboDetailPageView.getMode(this.task.view)) {
		case 1:
			// Only a page with items changes the list; an empty page leaves the old rows and the
			// hint as they are.
			if (WeiboDetailPageView.getDataLoader(this.task.view).response.comments.items.size() > 0) {
				try {
					// The last row is the load-more hint that was tapped, so it is dropped before
					// the new items go after the old ones. Example: 20 comments plus the hint make
					// 21 items; removing index 20 and adding 20 new ones gives 40, plus a new hint
					// if nextPage is set.
					WeiboDetailPageView.getCommentAdapter(this.task.view).items.remove(WeiboDetailPageView.getCommentAdapter(this.task.view).getCount() - 1);
					Iterator<Tweet> it = WeiboDetailPageView.getDataLoader(this.task.view).response.comments.items.iterator();
					while (it.hasNext()) {
						WeiboDetailPageView.getCommentAdapter(this.task.view).items.add(it.next());
					}
					if (WeiboDetailPageView.getDataLoader(this.task.view).response.comments.nextPage != null) {
						WeiboDetailPageView.getCommentAdapter(this.task.view).items.add(new HintItem(WeiboDetailPageView.getActivity(this.task.view).getString(R.string.status_list_more_hint)));
						// The next fetch uses the loader's page plus one; with no next page the
						// number stays and no hint is added, so no further load can be started
						// from the list.
						WeiboDetailPageView.setCommentPage(this.task.view, WeiboDetailPageView.getDataLoader(this.task.view).page.currentPage + 1);
					}
					WeiboDetailPageView.getCommentAdapter(this.task.view).notifyDataSetChanged();
					// The list height is computed again from its children because the row count
					// changed.
					this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.task.view));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (WeiboDetailPageView.getDataLoader(this.task.view).response.reposts.items.size() > 0) {
				try {
					WeiboDetailPageView.getRepostAdapter(this.task.view).items.remove(WeiboDetailPageView.getRepostAdapter(this.task.view).getCount() - 1);
					Iterator<Tweet> it = WeiboDetailPageView.getDataLoader(this.task.view).response.reposts.items.iterator();
					while (it.hasNext()) {
						WeiboDetailPageView.getRepostAdapter(this.task.view).items.add(it.next());
					}
					if (WeiboDetailPageView.getDataLoader(this.task.view).response.reposts.nextPage != null) {
						WeiboDetailPageView.getRepostAdapter(this.task.view).items.add(new HintItem(WeiboDetailPageView.getActivity(this.task.view).getString(R.string.status_list_more_hint)));
						WeiboDetailPageView.setRepostPage(this.task.view, WeiboDetailPageView.getDataLoader(this.task.view).page.currentPage + 1);
					}
					WeiboDetailPageView.getRepostAdapter(this.task.view).notifyDataSetChanged();
					// The repost adapter is also shown in the comment list view, so that view's
					// height is computed again.
					this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.task.view));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		WeiboDetailPageView.getProgressDialog(this.task.view).dismiss();
	}
}
