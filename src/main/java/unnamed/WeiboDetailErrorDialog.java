/*
 * Runs on the page's handler after a load throws and shows the exception message with two buttons:
 * Retry restarts the loader thread and Close finishes the activity. A failure while building the
 * dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

final class WeiboDetailErrorDialog implements Runnable
{
	final WeiboDetailLoader task;
	
	WeiboDetailErrorDialog(WeiboDetailLoader task, Exception error)
	{
		this.task = task;
		this.error = error;
	}
	
	private Exception error;
	
	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(task.pageView))
				.setIcon(R.drawable.ic_dialog_notice)
				.setTitle(R.string.dialog_notice)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.dialog_retry, new ErrorRetryListener2(this))
				.setNegativeButton(R.string.dialog_close, new ErrorFinishListener(this))
				.show();
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
}
