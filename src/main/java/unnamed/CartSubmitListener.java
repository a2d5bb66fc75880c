package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.WeShopPayActivity;
import cn.ralrotra.client2320362.view.WeShopOrderCartView;

import java.net.URLEncoder;

/**
 * The checkout's submit: the checked items, each shop's delivery, the receiver and the note go to
 * the server (WsCartSubmit) off the UI thread, under the checkout's progress dialog. Then, as the
 * item's submit (OrderSubmitTask): the payment of the orders that wait for it, else my orders with
 * buyok, both request 60234; a refused submit shows the server's message.
 */
public final class CartSubmitListener implements View.OnClickListener, Runnable {

	private final WeShopOrderCartView view;

	public CartSubmitListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public void onClick(View button) {
		// the note, unless it still shows its hint
		String note = ((TextView) this.view.findViewById(R.id.cart_note)).getText().toString();
		if (!note.equals(WeShopOrderCartView.accessCartData(this.view).noteHint)) {
			WeShopOrderCartView.appendExtraInfo(this.view, "&BuyComment=" + URLEncoder.encode(note));
		}
		WeShopOrderCartView.accessProgressDialog(this.view).show();
		new Thread(this).start();
	}

	public void run() {
		final BaseActivity activity = WeShopOrderCartView.accessActivity(this.view);
		String message;
		try {
			HttpResult result = new HttpResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsCartSubmit."
					+ AppConfig.extension + "?CartIDs=" + WeShopOrderCartView.accessItemIds(this.view) + "&ReceiverId="
					+ WeShopOrderCartView.accessAddressId(this.view) + WeShopOrderCartView.accessDeliveryParams(this.view)
					+ WeShopOrderCartView.accessExtraInfo(this.view) + AppConfig.getCommonParams(activity), 0, true, false));
			WeShopOrderCartView.accessProgressDialog(this.view).dismiss();
			if (result.status.success) {
				Intent intent;
				if (result.needPay) {
					intent = new Intent(activity, WeShopPayActivity.class).putExtra("TID", result.tid);
				} else {
					ActionItem orders = new ActionItem();
					orders.type = 200003;
					intent = new Intent(activity, BaseActivity.class).putExtra("buyok", true).putExtra("ActionItem", orders);
				}
				activity.startActivityForResult(intent, 60234);
				return;
			}
			message = result.status.returnCode;
		} catch (Exception e) {
			WeShopOrderCartView.accessProgressDialog(this.view).dismiss();
			message = e.getMessage();
		}
		final String text = message;
		WeShopOrderCartView.accessHandler(this.view).post(new Runnable() {
			public void run() {
				WeShopOrderCartView.showAlert(view, activity, text);
			}
		});
	}
}
