package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.ralrotra.client2320362.R;

final class ShareActionLoadTask extends AsyncTask {

	ShareActionLoadTask(Activity activity1) {
		progressdialog = null;
		activity = null;
		activity = activity1;
		progressdialog = new ProgressDialog(activity);
		progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressdialog.setMessage(activity.getString(R.string.loading_page));
		progressdialog.setCancelable(true);
		progressdialog.setCanceledOnTouchOutside(true);
		progressdialog.show();
	}

	protected final Object doInBackground(Object aobj[]) {
		ActionItem actionitem = fetchAction(aobj);
		return actionitem;
	}

	protected final void onPostExecute(Object obj) {
		ActionItem actionitem = (ActionItem) obj;
		progressdialog.dismiss();
		if (actionitem != null) {
			ActionHandler.open(activity, actionitem, null);
		}
	}

	private ActionItem fetchAction(Object aobj[]) {
		ActionItem actionitem = null;
		try {
			Activity ctx = activity;
			String s = aobj[0].toString();
			String s1=AppConfig.getBaseUrl(ctx, "") + "/content/Share2ActionItem." + AppConfig.extension
            + "?AIID=" + s + AppConfig.getCommonParams(ctx);
			ActionItemResult actionitemholderresult = new ActionItemResult(new JsonMap(HttpClient.request(ctx, s1, 0, true, false)));
			if (!actionitemholderresult.statusInfo.success) {
				// an item the server doesn't hand: its message, and nothing opens
				ActionHandler.showError(ctx, actionitemholderresult.statusInfo.returnCode, actionitemholderresult.statusInfo);
				return null;
			}
			actionitem = actionitemholderresult.actionItem;
		} catch (Exception e) {
			// a failed request or reply: its message, and nothing opens
			ActionHandler.showError(activity, e.getMessage(), null);
		}
		return actionitem;
	}

	private ProgressDialog progressdialog;
	private Activity activity;
}
