/*
 * Opens the quantity picker for an order. The dialog is built once, kept on the view and reshown
 * on later clicks. Its range control and buttons feed the change, confirm and cancel listeners,
 * which share the view's selected quantity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.component.MyRange;
import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

public final class OrderQuantityClickListener implements View.OnClickListener
{
	final WeShopOrderSubmitView view;
	
	public OrderQuantityClickListener(WeShopOrderSubmitView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Each open resets the pending choice to the order's current quantity, so a cancelled
		// change is not carried into the next open.
		WeShopOrderSubmitView.setSelectedQuantity(view,
			WeShopOrderSubmitView.getOrder(view).quantity);
		
		if (WeShopOrderSubmitView.getQuantityDialog(view) == null)
		{
			WeShopOrderSubmitView.setQuantityDialog(view,
				new Dialog(WeShopOrderSubmitView.getActivity(view)));
			WeShopOrderSubmitView.getQuantityDialog(view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getQuantityDialog(view).setContentView(R.layout.order_quantity);
			WeShopOrderSubmitView.getQuantityDialog(view).show();
			((TextView) WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.quantity_stock))
				.setText("" + WeShopOrderSubmitView.getOrder(view).stock);
			new MyRange(WeShopOrderSubmitView.getActivity(view));
			MyRange myrange = (MyRange) WeShopOrderSubmitView.getQuantityDialog(view)
				.findViewById(R.id.quantity_range);
			// Count and maximum are taken from the order only when the dialog is first built;
			// stock is the upper bound.
			myrange.setCount(WeShopOrderSubmitView.getOrder(view).quantity);
			myrange.setMax(WeShopOrderSubmitView.getOrder(view).stock);
			myrange.setOnChange(new QuantityChangeListener(this));
			WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.quantity_ok)
				.setOnClickListener(new QuantityConfirmListener(this));
			WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.quantity_cancel)
				.setOnClickListener(new QuantityCancelListener(this));
		}
		else
		{
			WeShopOrderSubmitView.getQuantityDialog(view).show();
		}
	}
	
}
