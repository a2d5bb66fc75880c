/*
 * Opens the second action of an order item, at index 1, in the adapter's activity when the second
 * button is tapped.
 */
package unnamed;

import android.view.View;

final class OrderSecondActionListener implements View.OnClickListener {
    private OrderItem item;
	private OrderDetailAdapter adapter;
    OrderSecondActionListener(OrderDetailAdapter adapter,OrderItem item){
    	this.adapter=adapter;
    	this.item=item;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.open(adapter.activity,
                (ActionItem) this.item.actions.get(1), null);
    }
}
