/*
 * A Runnable whose result reaches the view only through posts to ActionHandler.handler. It takes
 * the page's ActionItem from the activity's Intent and chooses the endpoint by whether the view is
 * a WeShopCartView. It parses the reply as CartData and hands that to the view's setup. A refused
 * status yields its return code and an exception yields its message; the cart reports that through
 * ActionHandler.showError, the checkout through a posted alert.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopCartView;
import cn.ralrotra.client2320362.view.WeShopOrderCartView;

/**
 * Loads the cart (WsShopCartList) or the checkout (WsCartConfirm, with the page's ActionParam) for
 * its view, off the UI thread, and shows it there; a failure shows the server's message.
 */
public final class CartLoadTask implements Runnable {

	private final View view;

	public CartLoadTask(View view) {
		this.view = view;
	}

	public void run() {
		final BaseActivity activity = (BaseActivity) this.view.getContext();
		final boolean cart = this.view instanceof WeShopCartView;
		String message;
		try {
			ActionItem item = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
			final CartData data = new CartData(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/"
					+ (cart ? "WsShopCartList." : "WsCartConfirm.") + AppConfig.extension + "?" + item.actionParam
					+ AppConfig.getCommonParams(activity), 0, true, false));
			if (data.status.success) {
				ActionHandler.handler.post(new Runnable() {
					public void run() {
						if (cart) {
							((WeShopCartView) view).setup(data);
						} else {
							((WeShopOrderCartView) view).setup(activity, data);
						}
					}
				});
				// Returning here keeps a successful load away from the error reporting below.
				return;
			}
			message = data.status.returnCode;
		} catch (Exception e) {
			message = e.getMessage();
		}
		if (cart) {
			ActionHandler.showError(activity, message, null);
		} else {
			final String text = message;
			ActionHandler.handler.post(new Runnable() {
				public void run() {
					WeShopOrderCartView.showAlert((WeShopOrderCartView) view, activity, text);
				}
			});
		}
	}
}
