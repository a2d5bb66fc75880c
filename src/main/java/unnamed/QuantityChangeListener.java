/*
 * Stores each value the range control reports as the pending quantity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements OnChangeListener
{
	QuantityChangeListener(OrderQuantityClickListener owner)
	{
		this.owner = owner;
	}
	
	private OrderQuantityClickListener owner;
	
	@Override
	public final void onValueChanged(int value)
	{
		WeShopOrderSubmitView.setSelectedQuantity(owner.view, value);
		
		// A value above stock is still stored; the short toast only warns, and nothing here clamps
		// the choice.
		if (value > WeShopOrderSubmitView.getOrder(owner.view).stock)
		{
			Toast.makeText(WeShopOrderSubmitView.getActivity(owner.view), "\u5E93\u5B58\u4E0D\u8DB3", Toast.LENGTH_SHORT)
				.show();
		}
		
	}
	
}
