/*
 * Close button of the load error dialog: finishes the page's activity, reached through the
 * dialog's loader back to its page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

final class ErrorFinishListener implements DialogInterface.OnClickListener
{
	private WeiboDetailErrorDialog task;

	ErrorFinishListener(WeiboDetailErrorDialog task)
	{
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		WeiboDetailPageView.getActivity(task.task.pageView).finish();
	}
	
}
