package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

/**
 * Starts the page's load runnable on a new thread and shows the progress dialog again.
 */
final class ErrorRetryListener2 implements DialogInterface.OnClickListener
{
	private WeiboDetailErrorDialog task;

	ErrorRetryListener2(WeiboDetailErrorDialog task)
	{
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new Thread(WeiboDetailPageView.getLoadRunnable(task.task.pageView)).start();
		WeiboDetailPageView.getProgressDialog(task.task.pageView).show();
	}
	
}
