/*
 * Resolves a shared item ID into an action item and opens it. The constructor shows a cancelable
 * spinner, and the background step requests the conversion URL and parses the JSON reply. The UI
 * step dismisses the spinner and opens the item if one came back. Server-reported failures and
 * exceptions both show an error and yield null.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.ralrotra.client2320362.R;

final class ShareActionLoadTask extends AsyncTask {

	/**
	 * The task must be created on the UI thread, since the constructor builds and shows the
	 * dialog.
	 */
	ShareActionLoadTask(Activity activity) {
		this.progressDialog = null;
		this.activity = null;
		this.activity = activity;
		this.progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading_page));
		// Cancelling the dialog only hides it; the request still runs and the item may still open.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	protected final Object doInBackground(Object... params) {
		return fetchAction(params);
	}

	protected final void onPostExecute(Object result) {
		ActionItem item = (ActionItem) result;
		progressDialog.dismiss();
		if (item != null) {
			ActionHandler.open(activity, item, null);
		}
	}

	private ActionItem fetchAction(Object params[]) {
		ActionItem item = null;
		try {
			Activity ctx = activity;
			// The first parameter is the ID, turned into a string for the AIID query value.
			String id = params[0].toString();
			String url=AppConfig.getBaseUrl(ctx, "") + "/content/Share2ActionItem." + AppConfig.extension
            + "?AIID=" + id + AppConfig.getCommonParams(ctx);
			ActionItemResult result = new ActionItemResult(new JsonMap(HttpClient.request(ctx, url, 0, true, false)));
			if (!result.statusInfo.success) {
				// an item the server doesn't hand: its message, and nothing opens
				ActionHandler.showError(ctx, result.statusInfo.returnCode, result.statusInfo);
				return null;
			}
			item = result.actionItem;
		} catch (Exception e) {
			// a failed request or reply: its message, and nothing opens
			ActionHandler.showError(activity, e.getMessage(), null);
		}
		return item;
	}

	private ProgressDialog progressDialog;
	private Activity activity;
}
