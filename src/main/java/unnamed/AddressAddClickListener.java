/*
 * Shows the view's progress dialog, then loads the top-level city list on a new thread so the
 * click handler does not wait on the network.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener
{
	final WeShopReceiverAddressAddView view;
	
	public AddressAddClickListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		view.progressDialog.show();
		(new Thread(new AddressCityLoadTask(this))).start();
	}
	
}
