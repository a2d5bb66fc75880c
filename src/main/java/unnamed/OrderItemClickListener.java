/*
 * Opens an order item's click action in the adapter's activity when its row is tapped.
 */
package unnamed;

import android.view.View;

final class OrderItemClickListener implements View.OnClickListener {
    private OrderItem item;
	private OrderDetailAdapter adapter;
    OrderItemClickListener(OrderDetailAdapter adapter,OrderItem item){
    	this.adapter=adapter;
    	this.item=item;
    }
	
	@Override
	public final void onClick(View v) {
		ActionHandler.open(adapter.activity, this.item.clickAction, null);	
	}

}
