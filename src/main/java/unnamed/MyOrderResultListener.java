/*
 * On an activity result with code 60235, clears the order list, goes back to page 1 and starts the
 * order loader on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

public final class MyOrderResultListener implements ActivityResultListener {
	private WeShopMyOrderView listView;

	public MyOrderResultListener(WeShopMyOrderView listView) {
		this.listView=listView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == 60235) {
			WeShopMyOrderView.getOrders(listView).clear();
			WeShopMyOrderView.setPage(listView,1);
			new Thread(WeShopMyOrderView.getLoader(listView)).start();
		}
	}
}
