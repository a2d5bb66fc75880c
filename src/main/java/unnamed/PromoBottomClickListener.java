/*
 * Opens the detail action stored on the view, read at click time, using the binder's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

final class PromoBottomClickListener implements View.OnClickListener {

	private CommodityDetailPageBinder binder;

	PromoBottomClickListener(CommodityDetailPageBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		ActionHandler.open(this.binder.activity, CommodityDetailPageView.getDetailAction(binder.view), null);
	}
}
