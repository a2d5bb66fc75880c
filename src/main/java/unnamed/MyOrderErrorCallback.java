/*
 * Posted to the handler after the order loader throws. It shows the exception's message through
 * the order view's error display in its activity.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

final class MyOrderErrorCallback implements Runnable {
	private MyOrderLoader loader;
	private Exception exception;

	MyOrderErrorCallback(MyOrderLoader loader, Exception exception) {
		this.loader = loader;
		this.exception = exception;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.showError(loader.listView,
				WeShopMyOrderView.getActivity(loader.listView), this.exception.getMessage());
	}

}
