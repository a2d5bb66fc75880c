/*
 * Opens an order's first action after appending itemid, OID and toUID to its actionParam; the ids
 * come from the first order item and the order. The string is changed in place, and a key is added
 * only if its name is not already a substring, so repeat taps add nothing. For example, "a=1"
 * becomes "a=1&itemid=5&OID=7&toUID=9" once.
 */
package unnamed;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private MyOrderEntry order;
	
	FirstActionClickListener(MyOrderAdapter adapter, MyOrderEntry order) {
		this.adapter = adapter;
		this.order = order;
	}
	
	public final void onClick(View v) {
		if (((ActionItem)this.order.actions.get(0)).actionParam.indexOf("itemid") < 0)
			((ActionItem)this.order.actions.get(0)).actionParam += ("&itemid=" + ((OrderItem) this.order.orderItems.get(0)).itemId);
		if (((ActionItem)this.order.actions.get(0)).actionParam.indexOf("OID") < 0)
			((ActionItem)this.order.actions.get(0)).actionParam += ("&OID=" + ((OrderItem) this.order.orderItems.get(0)).orderId);
		if (((ActionItem)this.order.actions.get(0)).actionParam.indexOf("toUID") < 0)
			((ActionItem)this.order.actions.get(0)).actionParam += ("&toUID=" + this.order.toUid);
		ActionHandler.open(this.adapter.activity, (ActionItem)this.order.actions.get(0), null);
	}
}
