/*
 * Runs on the page's handler and passes a failed load status, with the page's activity, to the
 * page's options dialog.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

final class WeiboDetailResultPoster implements Runnable
{
	WeiboDetailResultPoster(WeiboDetailLoader task, StatusInfo result)
	{
		this.task = task;
		this.result = result;
	}

	private StatusInfo result;
	private WeiboDetailLoader task;
	
	@Override
	public final void run()
	{
		task.pageView.showOptionsDialog(
			WeiboDetailPageView.getActivity(task.pageView),
			result);
	}
	
}
