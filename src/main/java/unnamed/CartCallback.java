/*
 * Listens for the receiver list's result and, when it carries a receiver, writes that receiver
 * into the checkout view through WeShopOrderCartView's static accessors. The address and phone
 * rows then appear, and the empty row hides.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopOrderCartView;

/**
 * Shows the receiver that the receiver list (request 60234) hands back, picked (10002) or added
 * (10003), in the checkout.
 */
public final class CartCallback implements ActivityResultListener {

	private final WeShopOrderCartView view;

	public CartCallback(WeShopOrderCartView view) {
		this.view = view;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code, or a result with no Intent, leaves the checkout's
		// current receiver as it was.
		if (requestCode != 60234 || (resultCode != 10002 && resultCode != 10003) || data == null) {
			return;
		}
		ReceiverAddress address = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
		if (address != null) {
			String shouhuoren = this.view.getResources().getString(R.string.shouhuoren);
			// The address row reads as the localized receiver label, a space, the name, two spaces
			// and the address.
			WeShopOrderCartView.accessAddressView(this.view).setText(shouhuoren + " " + address.name + "  " + address.address);
			WeShopOrderCartView.accessPhoneView(this.view).setText(address.phone);
			WeShopOrderCartView.setAddressId(this.view, address.id);
			WeShopOrderCartView.accessAddressView(this.view).setVisibility(View.VISIBLE);
			WeShopOrderCartView.accessPhoneView(this.view).setVisibility(View.VISIBLE);
			WeShopOrderCartView.accessEmptyView(this.view).setVisibility(View.GONE);
		}
	}
}
