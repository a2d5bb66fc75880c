package unnamed;

import cn.ralrotra.client2320362.view.WeShopOrderCartView;

/**
 * A shop of the checkout, by its group id
 */
public final class GroupViewHolder {

	public int groupId;

	public GroupViewHolder(WeShopOrderCartView view) {
	}
}
