package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

/**
 * Shows the load exception's message with a retry button and a button that closes the activity.
 */
final class WeiboDetailErrorDialog implements Runnable
{
	final WeiboDetailLoader task;
	
	WeiboDetailErrorDialog(WeiboDetailLoader task, Exception ex)
	{
		this.task = task;
		error = ex;
	}
	
	private Exception error;
	
	@Override
	public final void run()
	{
		// Failures while building the dialog are only logged.
		try
		{
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(task.pageView))
				.setIcon(2130837643)
				.setTitle(2131165220)
				.setMessage(error.getMessage())
				.setPositiveButton(2131165219, new ErrorRetryListener2(this))
				.setNegativeButton(2131165221, new ErrorFinishListener(this))
				.show();
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
}
