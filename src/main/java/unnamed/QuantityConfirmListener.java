/*
 * Confirm button in the quantity dialog: applies the pending quantity to the order and recomputes
 * the shown total.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

final class QuantityConfirmListener implements View.OnClickListener
{
	QuantityConfirmListener(OrderQuantityClickListener owner)
	{
		this.owner = owner;
	}
	
	private OrderQuantityClickListener owner;
	
	@Override
	public final void onClick(View v)
	{
		WeShopOrderSubmitView.getQuantityDialog(owner.view).dismiss();
		// Total is unit price times pending quantity, minus discount, plus shipping. Example:
		// price "12.50", 3 items, discount 5 and shipping 2 give 37.5 - 5 + 2 = 34.5, shown as the
		// currency sign followed by 34.50.
		WeShopOrderSubmitView.setTotal(
			owner.view,
			Double.parseDouble(WeShopOrderSubmitView.getOrder(owner.view).priceInfo.price)
				* (double) WeShopOrderSubmitView.getSelectedQuantity(owner.view)
				- WeShopOrderSubmitView.getDiscount(owner.view)
				+ WeShopOrderSubmitView.getShipping(owner.view));
		WeShopOrderSubmitView.getTotalView(owner.view).setText(
			"" + WeShopOrderSubmitView.getCurrencySign(owner.view)
				+ String.format("%.2f", Double.valueOf(WeShopOrderSubmitView.getTotal(owner.view))));
		WeShopOrderSubmitView.getOrder(owner.view).quantity = WeShopOrderSubmitView
			.getSelectedQuantity(owner.view);
		WeShopOrderSubmitView.getQuantityView(owner.view).setText(
			("" + WeShopOrderSubmitView.getSelectedQuantity(owner.view)));
	}
	
}
