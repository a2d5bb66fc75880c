/*
 * Opens the order's own action when the whole row is tapped, separate from the actions behind its
 * two buttons.
 */
package unnamed;

import android.view.View;

final class OrderItemClickListener2 implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private MyOrderEntry order;
	
	OrderItemClickListener2(MyOrderAdapter adapter, MyOrderEntry order) {
		this.adapter = adapter;
		this.order = order;
	}
	
	public final void onClick(View v) {
			ActionHandler.open(this.adapter.activity, this.order.action, null);
	}
}
