/*
 * Posted when the server reports a failed order fetch. It shows the stored result's return code
 * through the order view's error display.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

final class MyOrderLoadedCallback implements Runnable {
	private MyOrderLoader loader;
	MyOrderLoadedCallback(MyOrderLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.showError(loader.listView,
				WeShopMyOrderView.getActivity(loader.listView),
				WeShopMyOrderView.getResult(loader.listView).status.returnCode);
	}
}
