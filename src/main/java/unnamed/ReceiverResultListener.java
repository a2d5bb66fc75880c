/*
 * Takes the chosen receiver back from the receiver screens: only request 60234 with result 10002
 * or 10003 is handled, and a result without ReceiverInfo changes nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

public final class ReceiverResultListener implements ActivityResultListener
{
	private WeShopOrderSubmitView view;
	
	public ReceiverResultListener(WeShopOrderSubmitView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003))
		{
			// The extra is cast straight to ReceiverAddress; a missing extra gives null, which the
			// check below skips.
			ReceiverAddress receiverInfo = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo"
				);
			
			if (receiverInfo != null)
			{
				// The fields are shown and the empty placeholder is hidden.
				WeShopOrderSubmitView.getReceiverLayout(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverEmptyView(view).setVisibility(View.GONE);
				WeShopOrderSubmitView.getReceiverNameView(view).setText(receiverInfo.name);
				WeShopOrderSubmitView.getReceiverPhoneView(view).setText(receiverInfo.phone);
				WeShopOrderSubmitView.getReceiverAddressView(view).setText(receiverInfo.address);
				// The id is kept on the view as a long, where the order submit reads it as
				// ReceiverId.
				WeShopOrderSubmitView.setReceiverId(view, (long) receiverInfo.id);
			}
		}
		
	}
	
}
