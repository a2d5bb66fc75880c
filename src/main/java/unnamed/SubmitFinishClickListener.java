/*
 * Starts a SubmitOrderTask from the finish view's activity with an ActionItem of type 232 whose
 * enabled flag is false. The remaining arguments are 0 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopFinishView;

public final class SubmitFinishClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public SubmitFinishClickListener(WeShopFinishView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 232;
		item.enabled = false;
		new SubmitOrderTask(WeShopFinishView.getActivity(view), item, 0, null, null, null).execute();
	}
}
