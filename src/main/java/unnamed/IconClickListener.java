/*
 * Click handler for the loaded banner icon that cancels the pending banner hide, hides the banner
 * at once and opens the task's first item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.main;

final class IconClickListener implements android.view.View.OnClickListener {

	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}

	public final void onClick(View view)
	{
		// With no items the click is ignored.
		if(task.items.size() > 0)
		{
			main.getHandler(task.activity).removeCallbacks(main.getHideBannerRunnable(task.activity));
			main.getBannerView(task.activity).setVisibility(View.GONE);
			ActionHandler.open(task.activity, (ActionItem)task.items.get(0), null);
		}
	}

	private IconLoadTask task;
}
