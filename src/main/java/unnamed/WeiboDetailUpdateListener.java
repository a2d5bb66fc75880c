/*
 * Refresh callback for the detail page: starts the page's loading again through its startLoading
 * method with the page's activity.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

public final class WeiboDetailUpdateListener implements RefreshCallback
{
	private WeiboDetailPageView pageView;
	
	public WeiboDetailUpdateListener(WeiboDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onRefresh()
	{
		WeiboDetailPageView.startLoading(pageView, WeiboDetailPageView.getActivity(pageView)
			);
		
	}
	
}
