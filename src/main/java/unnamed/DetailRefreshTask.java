package unnamed;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

/**
 * Runs on a worker thread. Loads the next page for the active tab and hands the result back
 * through the view's handler.
 */
public final class DetailRefreshTask implements Runnable {
	final WeiboDetailPageView view;

	public DetailRefreshTask(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		try {
			// Mode 1 loads a page of comments by the comment page number, mode 2 one of reposts by
			// the repost page number. Any other mode keeps the previous loader.
			switch (WeiboDetailPageView.getMode(this.view)) {
			case 1:
				WeiboDetailPageView.setDataLoader(this.view, ApiClient.loadDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getMainStatus(this.view), WeiboDetailPageView.getCommentPage(this.view), false));
				break;
			case 2:
				WeiboDetailPageView.setDataLoader(this.view, ApiClient.loadDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getMainStatus(this.view), WeiboDetailPageView.getRepostPage(this.view), true));
				break;
			}
			if (!WeiboDetailPageView.getDataLoader(this.view).status.success) {
				StatusInfo info = WeiboDetailPageView.getDataLoader(this.view).status;
				WeiboDetailPageView.getHandler(this.view).post(new DetailPostTask(this, info));
				// The dialog closes here on failure. On success, CommentAppendTask closes it after
				// the list is updated.
				WeiboDetailPageView.getProgressDialog(this.view).dismiss();
			} else {
				WeiboDetailPageView.getHandler(this.view).post(new CommentAppendTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(this.view).dismiss();
		}
	}
}
