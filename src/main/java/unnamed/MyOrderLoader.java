package unnamed;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

/**
 * Fetches one page of 20 orders on a background thread.
 */
public final class MyOrderLoader implements Runnable {
	final WeShopMyOrderView listView;

	public MyOrderLoader(WeShopMyOrderView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// The loading flag is set first so the scroll listener won't start another load meanwhile.
		WeShopMyOrderView.setLoading(this.listView, true);
		try {
			WeShopMyOrderView.setResult(
					this.listView,
					ApiClient.fetchOrderList(WeShopMyOrderView.getActivity(this.listView), 0, 20,
							WeShopMyOrderView.getPage(this.listView)));
			// A failure reported by the server is shown through the handler. A failure of either
			// kind clears the loading flag and steps back to the page before, so that the page
			// loads again.
			if (!WeShopMyOrderView.getResult(this.listView).status.success) {
				WeShopMyOrderView.setLoading(this.listView, false);
				WeShopMyOrderView.previousPage(this.listView);
				WeShopMyOrderView.getHandler(this.listView).post(
						new MyOrderLoadedCallback(this));
			} else {
				WeShopMyOrderView.onLoadSuccess(this.listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMyOrderView.setLoading(this.listView, false);
			WeShopMyOrderView.previousPage(this.listView);
			WeShopMyOrderView.getHandler(this.listView).post(
					new MyOrderErrorCallback(this, e));
		}
	}
}
