/*
 * Opens the shop action stored on the view when the shop area is tapped, using the binder's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

final class PromoImageClickListener implements View.OnClickListener {
	private CommodityDetailPageBinder binder;

	PromoImageClickListener(CommodityDetailPageBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		ActionHandler.open(binder.activity, CommodityDetailPageView.getShopAction(binder.view), null);
	}
}
