package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.component.LayoutRelative;

/**
 * Loads the order form of an action item off the UI thread (/weshop/order/WsOrderConfirm with its
 * ActionParam: an item's ItemId, or none for the user's last order again), then opens it in
 * BaseActivity ("OrderInfo") with the item and its group (inner); a refusal shows the server's
 * message. The mode and the container are DetailLoadTask's; its callers ask for mode 0, a new
 * screen, alone.
 */
public final class SubmitOrderTask extends AsyncTask {

	private final Context context;

	private final ActionItem item;

	private final InnerItem inner;

	private final ProgressDialog progressDialog;

	private String message;

	/**
	 * The dialog shows at once, so the task is made on the UI thread.
	 */
	public SubmitOrderTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.inner = inner;
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setMessage(context.getString(R.string.loading_view_loading));
		this.progressDialog.show();
	}

	protected Object doInBackground(Object... params) {
		try {
			OrderInfo info = new OrderInfo(HttpClient.request(this.context, AppConfig.getBaseUrl(this.context, "") + "/weshop/order/WsOrderConfirm."
					+ AppConfig.extension + "?" + this.item.actionParam + AppConfig.getCommonParams(this.context), 0, true, false));
			this.message = info.status.returnCode;
			return info.status.success ? info : null;
		} catch (Exception e) {
			this.message = e.getMessage();
			return null;
		}
	}

	protected void onPostExecute(Object info) {
		this.progressDialog.dismiss();
		if (info == null) {
			ActionHandler.showError((Activity) this.context, this.message, null);
			return;
		}
		this.context.startActivity(new Intent(this.context, BaseActivity.class).putExtra("ActionItem", this.item).putExtra("InnerItem", this.inner)
				.putExtra("OrderInfo", (OrderInfo) info));
	}
}
