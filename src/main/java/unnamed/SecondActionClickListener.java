package unnamed;

import android.view.View;

/**
 * Runs the order's second action after adding item, order and recipient ids to its param.
 */
final class SecondActionClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private MyOrderEntry order;
	
	SecondActionClickListener(MyOrderAdapter adapter, MyOrderEntry order) {
		this.adapter = adapter;
		this.order = order;
	}
	
	public final void onClick(View v) {
		// Each key is added only when its name is absent, so repeated taps add it once. The param
		// is changed in place on the order's action.
		if (((ActionItem)this.order.actions.get(1)).actionParam.indexOf("itemid") < 0)
			((ActionItem)this.order.actions.get(1)).actionParam += ("&itemid=" + ((OrderItem) this.order.orderItems.get(0)).itemId);
		if (((ActionItem)this.order.actions.get(1)).actionParam.indexOf("OID") < 0)
			((ActionItem)this.order.actions.get(1)).actionParam += ("&OID=" + ((OrderItem) this.order.orderItems.get(0)).orderId);
		if (((ActionItem)this.order.actions.get(1)).actionParam.indexOf("toUID") < 0)
			((ActionItem)this.order.actions.get(1)).actionParam += ("&toUID=" + this.order.toUid);
		ActionHandler.open(this.adapter.activity, (ActionItem)this.order.actions.get(1), null);
	}
}
