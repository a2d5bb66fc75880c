/*
 * Handles a tap on the order list's load-more row: it shows the row's spinner, advances the view's
 * page, then runs the view's loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopMyOrderView;

final class EmptyOrderClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	
	EmptyOrderClickListener(MyOrderAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View v) {
		v.findViewById(R.id.next_page_loading).setVisibility(View.VISIBLE);
		WeShopMyOrderView.nextPage(this.adapter.orderView);
		new Thread(WeShopMyOrderView.getLoader(this.adapter.orderView)).start();
	}
}
