package unnamed;

import android.view.View;

/**
 * Runs the order's first action after adding item, order and recipient ids to its param.
 */
final class FirstActionClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private MyOrderEntry group;
	
	FirstActionClickListener(MyOrderAdapter adapter, MyOrderEntry group) {
		this.adapter = adapter;
		this.group = group;
	}
	
	public final void onClick(View v) {
		// Each key is added only when its name is absent, so repeated taps add it once. The param
		// is changed in place on the order's action.
		if (((ActionItem)this.group.actions.get(0)).actionParam.indexOf("itemid") < 0)
			((ActionItem)this.group.actions.get(0)).actionParam += ("&itemid=" + ((OrderItem) this.group.orderItems.get(0)).itemId);
		if (((ActionItem)this.group.actions.get(0)).actionParam.indexOf("OID") < 0)
			((ActionItem)this.group.actions.get(0)).actionParam += ("&OID=" + ((OrderItem) this.group.orderItems.get(0)).orderId);
		if (((ActionItem)this.group.actions.get(0)).actionParam.indexOf("toUID") < 0)
			((ActionItem)this.group.actions.get(0)).actionParam += ("&toUID=" + this.group.toUid);
		ActionHandler.open(this.adapter.activity, (ActionItem)this.group.actions.get(0), null);
	}
}
