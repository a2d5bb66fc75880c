/*
 * Opens the first action of an order item in the adapter's activity when the item's first button
 * is tapped.
 */
package unnamed;

import android.view.View;

final class OrderFirstActionListener implements View.OnClickListener {
    private OrderItem item;
	private OrderDetailAdapter adapter;
    OrderFirstActionListener(OrderDetailAdapter adapter,OrderItem item){
    	this.adapter=adapter;
    	this.item=item;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.open(adapter.activity,
                (ActionItem) this.item.actions.get(0), null);
    }
}
