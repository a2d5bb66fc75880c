/*
 * Cancel button in the quantity dialog: closes it and leaves the order's quantity untouched; the
 * pending value is reset on the next open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

final class QuantityCancelListener implements View.OnClickListener
{
	QuantityCancelListener(OrderQuantityClickListener owner)
	{
		this.owner = owner;
	}
	
	private OrderQuantityClickListener owner;
	
	@Override
	public final void onClick(View v)
	{
		WeShopOrderSubmitView.getQuantityDialog(owner.view).dismiss();
	}
	
}
