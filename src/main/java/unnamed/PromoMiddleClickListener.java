package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

/**
 * Runs the remark action stored on the page view. The action is read at tap time, so the latest
 * bind is used.
 */
final class PromoMiddleClickListener implements View.OnClickListener {
	private CommodityDetailPageBinder commodityDetailPageBinder;

	PromoMiddleClickListener(CommodityDetailPageBinder binder) {
		commodityDetailPageBinder = binder;
	}

	@Override
	public final void onClick(View view) {
		ActionHandler.open(this.commodityDetailPageBinder.activity, CommodityDetailPageView.getRemarkAction(this.commodityDetailPageBinder.view), null);
	}
}
