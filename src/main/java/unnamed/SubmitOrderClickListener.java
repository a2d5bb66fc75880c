/*
 * Handler for the submit button. When the order has an address, it shows the loading dialog and
 * runs the submit task on a new thread; otherwise it shows a message asking for a delivery
 * address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener{
	final WeShopOrderSubmitView view;

	public SubmitOrderClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
        if (WeShopOrderSubmitView.getOrder(view).address != null) {
        	WeShopOrderSubmitView.getLoadingDialog(view).show();
            new Thread(new OrderSubmitTask(this)).start();
            return;
        }
        WeShopOrderSubmitView.showMessage(view,WeShopOrderSubmitView.getActivity(view),"请填写收货地址！");
    }
	
}
