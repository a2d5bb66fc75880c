/*
 * Click handler that opens the action stored on the submit view's order, in that view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

public final class SubmitViewClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;
	public SubmitViewClickListener(WeShopOrderSubmitView view) {
		this.view=view;
	}
	@Override
	public final void onClick(View v) {
        ActionHandler.open(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getOrder(view).action, null);
	}
}
