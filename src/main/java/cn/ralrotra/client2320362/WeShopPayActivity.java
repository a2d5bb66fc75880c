package cn.ralrotra.client2320362;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pay.sdk.PayClient;

import unnamed.ActionHandler;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonMap;
import unnamed.PayClickListener;
import unnamed.PayResultHandler;
import unnamed.PaymentOrder;

/**
 * The payment of an order (its "TID", to the seller "toUID"): Pay fetches the order's pay info
 * (/weshop/order/WsPayInfo) and hands it to the payment SDK, whose answer PayResultHandler reads;
 * Pay later (PayClickListener) leaves the order unpaid, for my orders. "RequestCode" is the code
 * that the screen was started with, 60234 unless given.
 */
public class WeShopPayActivity extends Activity {

	private PaymentOrder payInfo;

	private ProgressDialog progressDialog;

	private final PayResultHandler handler = new PayResultHandler(this);

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.weshop_pay);
		setTitle(R.string.pay_title);
		((TextView) findViewById(R.id.pay_order)).setText(getString(R.string.pay_order, getIntent().getStringExtra("TID")));
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage(getString(R.string.processing));
		findViewById(R.id.pay_later).setOnClickListener(new PayClickListener(this));
		findViewById(R.id.pay_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				WeShopPayActivity.this.progressDialog.show();
				new Thread(new Runnable() {
					public void run() {
						pay();
					}
				}).start();
			}
		});
	}

	/**
	 * Off the UI thread: the order's pay info, then the SDK's answer to the handler (message 1); a
	 * refused pay info shows the server's message.
	 */
	private void pay() {
		String answer;
		try {
			PaymentOrder info = new PaymentOrder(new JsonMap(HttpClient.request(this, AppConfig.getBaseUrl(this, "") + "/weshop/order/WsPayInfo."
					+ AppConfig.extension + "?TID=" + getIntent().getStringExtra("TID") + AppConfig.getCommonParams(this), 0, true, false)));
			if (!info.statusInfo.success) {
				this.progressDialog.dismiss();
				ActionHandler.showError(this, info.statusInfo.returnCode, info.statusInfo);
				return;
			}
			this.payInfo = info;
			answer = PayClient.pay(info.orderInfo);
		} catch (Exception e) {
			answer = String.valueOf(e.getMessage());
		}
		this.handler.obtainMessage(1, answer).sendToTarget();
	}

	public void hideProgress() {
		this.progressDialog.dismiss();
	}

	public static PaymentOrder getPayInfo(WeShopPayActivity activity) {
		return activity.payInfo;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.getIntent().getIntExtra("RequestCode", 60234);
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.getIntent().getLongExtra("toUID", 0);
	}
}
