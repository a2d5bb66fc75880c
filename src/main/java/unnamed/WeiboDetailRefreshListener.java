package unnamed;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

/**
 * Hands the page's current detail back to its activity's showActions when the action fires.
 */
public final class WeiboDetailRefreshListener implements ActionCallback
{
	private WeiboDetailPageView pageView;
	
	public WeiboDetailRefreshListener(WeiboDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onAction()
	{
		WeiboDetailPageView.getActivity(pageView).showActions(
			WeiboDetailPageView.getDetail(pageView));
	}
	
}
