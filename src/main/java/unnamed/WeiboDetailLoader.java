/*
 * Loads the page detail on a worker thread. A loading flag on the page view keeps a second run
 * from overlapping. The flag and progress dialog are cleared on success, on a failed status and on
 * an exception, and UI work for failures is posted to the page's handler.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

public final class WeiboDetailLoader implements Runnable
{
	final WeiboDetailPageView pageView;
	
	public WeiboDetailLoader(WeiboDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void run()
	{
		// If a load is already running, this run returns at once and leaves the flag and dialog
		// alone.
		if (!WeiboDetailPageView.isLoading(pageView))
		{
			WeiboDetailPageView.setLoading(pageView, true);
			ApiClient.log("AppDebug", "StartLoadingHtml");
			
			try
			{
				// The fetched detail is stored on the page view before its status is read, so the
				// action callback sees the latest result even when it failed.
				WeiboDetailPageView
					.setDetail(
						pageView,
						ApiClient.fetchPage(
							WeiboDetailPageView.getActivity(pageView),
							WeiboDetailPageView.getSourceStatus(pageView).zid,
							WeiboDetailPageView.getSourceStatus(pageView).actionId,
							"",
							WeiboDetailPageView.getSourceStatus(pageView).actionParam,
							1,
							0,
							"",
							"",
							200,
							WeiboDetailPageView.getSourceStatus(pageView),
							true));
				
				ApiClient.log("AppDebug", "EndLoadingHtml");
				
				// A failed status is handed to the handler instead of being shown from this
				// thread; the flag is cleared, so that its Retry loads again.
				if (!WeiboDetailPageView.getDetail(pageView).status.success)
				{
					
					StatusInfo status = WeiboDetailPageView.getDetail(pageView).status;
					WeiboDetailPageView.setLoading(pageView, false);
					WeiboDetailPageView.getProgressDialog(pageView).dismiss();
					WeiboDetailPageView.getHandler(pageView).post(
						new WeiboDetailResultPoster(this, status));
				}
				else
				{
					WeiboDetailPageView
						.postDetail(
							pageView,
							WeiboDetailPageView.getActivity(pageView),
							WeiboDetailPageView.getDetail(pageView).content.response);
					WeiboDetailPageView.setLoading(pageView, false);
					WeiboDetailPageView.getProgressDialog(pageView).dismiss();
				}
			}
			
			catch (Exception e)
			{
				e.printStackTrace();
				WeiboDetailPageView.setLoading(pageView, false);
				WeiboDetailPageView.getProgressDialog(pageView).dismiss();
				WeiboDetailPageView.getHandler(pageView).post(
					new WeiboDetailErrorDialog(this, e));
			}
		}
	}
}
