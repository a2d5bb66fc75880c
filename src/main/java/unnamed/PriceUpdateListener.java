/*
 * Recomputes the total price on each quantity change, ignoring the passed value and reading the
 * picker instead: quantity 3 at unit price 12.5 shows the symbol followed by 37.50.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

/* 价格刷新监听 */
public final class PriceUpdateListener implements OnChangeListener {
private WeShopDetailPageView detailView;
	public PriceUpdateListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onValueChanged(int value) {
		WeShopDetailPageView.getTotalPriceText(this.detailView).setText(WeShopDetailPageView.getDetail(this.detailView).item.priceInfo.symbol + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getQuantityPicker(this.detailView).getValue() * WeShopDetailPageView.getUnitPrice(this.detailView))));
	}

}
