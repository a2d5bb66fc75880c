package unnamed;

import android.view.View;

/**
 * Tapping the order row runs the order's own action, not one of its button actions.
 */
final class OrderItemClickListener2 implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private MyOrderEntry group;
	
	OrderItemClickListener2(MyOrderAdapter adapter, MyOrderEntry group) {
		this.adapter = adapter;
		this.group = group;
	}
	
	public final void onClick(View v) {
			ActionHandler.open(this.adapter.activity, this.group.action, null);
	}
}
