package unnamed;

import android.view.View;

/**
 * Runs the order's second action after adding item, order and recipient ids to its param.
 */
final class SecondActionClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private MyOrderEntry group;
	
	SecondActionClickListener(MyOrderAdapter adapter, MyOrderEntry group) {
		this.adapter = adapter;
		this.group = group;
	}
	
	public final void onClick(View v) {
		// Each key is added only when its name is absent, so repeated taps add it once. The param
		// is changed in place on the order's action.
		if (((ActionItem)this.group.actions.get(1)).actionParam.indexOf("itemid") < 0)
			((ActionItem)this.group.actions.get(1)).actionParam += ("&itemid=" + ((OrderItem) this.group.orderItems.get(0)).itemId);
		if (((ActionItem)this.group.actions.get(1)).actionParam.indexOf("OID") < 0)
			((ActionItem)this.group.actions.get(1)).actionParam += ("&OID=" + ((OrderItem) this.group.orderItems.get(0)).orderId);
		if (((ActionItem)this.group.actions.get(1)).actionParam.indexOf("toUID") < 0)
			((ActionItem)this.group.actions.get(1)).actionParam += ("&toUID=" + this.group.toUid);
		ActionHandler.open(this.adapter.activity, (ActionItem)this.group.actions.get(1), null);
	}
}
