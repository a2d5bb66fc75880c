package unnamed;

import cn.ralrotra.client2320362.view.WeShopOrderCartView;

/**
 * A line under a shop's items in the checkout: the delivery or a promotion, its name and value
 */
public final class CartRow {

	public String name;

	public String value;

	public CartRow(WeShopOrderCartView view) {
	}
}
