/*
 * Animates the detail's expand panel by a fixed distance in fixed steps, the loop running in the
 * background and each step applied by onProgressUpdate through scrollPanelBy. execute takes the
 * distance and the step; a positive step, used to expand, also adds a bounce. onPreExecute sets
 * the page's animating flag, and onPostExecute clears it, hides the panel after a collapse and
 * flips the collapsed flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ScrollAnimateTask extends AsyncTask
{
	private WeShopDetailPageView detailView;
	ScrollAnimateTask(WeShopDetailPageView weShopDetailPageView)
	{
		super();
		this.detailView = weShopDetailPageView;
	}
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		return this.animateScroll((Integer[])params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Void resultVoid = (Void)result;
		if (!WeShopDetailPageView.isCollapsed(this.detailView).booleanValue())
		  WeShopDetailPageView.getExpandPanel(this.detailView).setVisibility(View.INVISIBLE);
		WeShopDetailPageView.setCollapsed(this.detailView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.detailView).booleanValue()));
		WeShopDetailPageView.setAnimating(this.detailView, false);
		super.onPostExecute(resultVoid);
	}

	@Override
	protected final void onProgressUpdate(Object[] values)
	{
		Integer[] progress = (Integer[])values;
		// Progress is {distance, step, index}, and covered is the distance moved once this step is
		// done.
		int covered = Math.abs(progress[1].intValue()) * progress[2].intValue();
		int remaining = progress[0].intValue() - covered;
		int move;
		if (progress[1].intValue() < 0)
		{
			// The last step is shortened so the total equals the distance. For example, with
			// distance 100 and step 15, step 7 gives remaining = -5 and move = 10, and 6 * 15 + 10 = 100.
			if (remaining > 0)
				move = progress[1].intValue();
			else
				move = -(Math.abs(progress[1].intValue()) - Math.abs(remaining));
		}
		else if (remaining > 0)
			move = progress[1].intValue();
		else
			move = Math.abs(progress[1].intValue()) - Math.abs(remaining);
		WeShopDetailPageView.scrollPanelBy(this.detailView, move);
	}

	protected final void onPreExecute()
	{
		WeShopDetailPageView.setAnimating(this.detailView, true);
		// onPreExecute runs on the thread that called execute, so this raises that thread's
		// priority, not the background one's.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
	
	private Void animateScroll(Integer[] params)
	{
		if (params.length == 2)
		{
			// The step count is the distance divided by the step size, rounded up: distance 100
			// with step -22 gives 4 plus 1 for the remainder 12, and the fifth step moves -12 to
			// make 100.
			int steps = params[0].intValue() / Math.abs(params[1].intValue());
			if(params[0].intValue() % Math.abs(params[1 ].intValue()) != 0)
				steps++;
			for (int j = 1; j <= steps; j++)
			{
				this.publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(j) });
				try
				{
					Thread.sleep(2L);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			// 展开时末尾做一次回弹
			if (params[1].intValue() > 0)
			{
				// The bounce is a tenth of the distance, moved out then back in steps of a quarter
				// of the step: distance 100 with step 15 gives bounce 10 and steps of 3, so moves
				// of -3, -3, -3, -1, then the same forward.
				int bounce = params[0].intValue() * 10 / 100;
				int bounceSteps = bounce / Math.abs(params[1].intValue() / 4);
				if (bounce % Math.abs(params[1].intValue() / 4) != 0)
					bounceSteps++;
				for (int j = 1; j <= bounceSteps; j++)
				{
					this.publishProgress(new Integer[] { Integer.valueOf(bounce), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(j) });
					try
					{
						Thread.sleep(20L);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
				for (int j = 1; j <= bounceSteps; j++)
				{
					this.publishProgress(new Integer[] { Integer.valueOf(bounce), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(j) });
					try
					{
						Thread.sleep(10L);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
