package unnamed;

import cn.ralrotra.client2320362.view.WeShopOrderCartView;

/**
 * The receiver's line in the checkout's address bar: picks a receiver as the bar does.
 */
public final class SelectAddressListener extends AddressClickListener {

	public SelectAddressListener(WeShopOrderCartView view) {
		super(view);
	}
}
