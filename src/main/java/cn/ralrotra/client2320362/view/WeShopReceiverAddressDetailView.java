package cn.ralrotra.client2320362.view;

import cn.ralrotra.client2320362.BaseActivity;

import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressResultHandler;

/**
 * The receiver form that edits one (type 200004): it opens filled with the receiver that the list
 * hands it as "ReceiverInfo", and saves it under its id.
 */
public class WeShopReceiverAddressDetailView extends WeShopReceiverAddressAddView {

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		// fills the form as a receiver handed back would
		new ReceiverAddressResultHandler(this).onActivityResult(60234, 10001, activity.getIntent());
	}

	/**
	 * The receiver the form edits
	 */
	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverAddress info) {
		view.addressData = info;
	}
}
