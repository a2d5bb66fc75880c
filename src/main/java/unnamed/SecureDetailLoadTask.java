package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

/**
 * The shop item's detail load that follows a passed login check (LoginCheckTask), or runs at once
 * in secure mode: the item of the screen's action item fetched again, with the user's favourite,
 * and handed to the page's handler in a message; a failed status shows its message.
 */
public final class SecureDetailLoadTask extends AsyncTask {

	final Context context;

	final Handler handler;

	final TextView statusView;

	public SecureDetailLoadTask(Context context, Handler handler, TextView statusView) {
		this.context = context;
		this.handler = handler;
		this.statusView = statusView;
	}

	protected Object doInBackground(Object[] params) {
		try {
			ActionItem item = (ActionItem) ((Activity) this.context).getIntent().getSerializableExtra("ActionItem");
			String url = AppConfig.getBaseUrl(this.context, "") + "/weshop/item/WsItemDetails." + AppConfig.extension + "?itemId="
					+ Long.parseLong(item.sourceId) + AppConfig.getCommonParams(this.context);
			return new ItemDetail(HttpClient.request(this.context, url, 0, true, false));
		} catch (Exception e) {
			ActionHandler.showError((Activity) this.context, e.getMessage(), null);
			return null;
		}
	}

	protected void onPostExecute(Object result) {
		ItemDetail detail = (ItemDetail) result;
		if (detail != null && detail.status.success) {
			this.handler.obtainMessage(0, detail).sendToTarget();
		} else if (detail != null) {
			ActionHandler.showError((Activity) this.context, detail.status.returnCode, detail.status);
		}
	}
}
