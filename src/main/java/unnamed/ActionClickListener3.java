package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopOrderDetailPage;

/**
 * Opens an action of the order detail: its link or one of its status buttons.
 */
public final class ActionClickListener3 implements View.OnClickListener {

	private final WeShopOrderDetailPage page;

	private final ActionItem action;

	public ActionClickListener3(WeShopOrderDetailPage page, ActionItem action) {
		this.page = page;
		this.action = action;
	}

	public final void onClick(View view) {
		ActionHandler.open(WeShopOrderDetailPage.accessActivity(this.page), this.action, null);
	}
}
