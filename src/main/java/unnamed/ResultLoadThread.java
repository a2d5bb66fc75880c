/*
 * Fetches an action's result list off the UI thread and hands it to the UI through
 * ActionHandler.handler. Without uploads it sends a GET with all parameters in the query string.
 * With uploads it posts the same parameters as form data, together with the files, to the bare
 * Result URL. The number of returned items picks the follow-up: several go to
 * ResultDispatchRunnable, one to SingleItemRunnable and none to ResultHandler.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ResultLoadThread extends Thread{
	private String extra;
	final Activity activity;
	final ActionItem item;
	final InnerItem callback;
	private ProgressDialog progressDialog;
	private UploadFile[] uploads;
	ResultLoadThread(UploadFile[] uploads, Activity activity, ActionItem item, String extra, InnerItem callback, ProgressDialog progressDialog) {
		this.uploads = uploads;
		this.activity = activity;
		this.item = item;
		this.extra = extra;
		this.callback = callback;
		this.progressDialog = progressDialog;
	}
	@Override
	public final void run() {
		try {
			ActionListResult resultObject;
			if(this.uploads == null){
				Activity activity = this.activity;
				int zid = this.item.zid;
				int actionId = this.item.actionId;
				String sourceId = this.item.sourceId;
				// The argument is appended as it is, so it must already begin with its own "&"
				// separator; a null part adds nothing.
				String argument = (this.item.actionParam == null ? "" : this.item.actionParam) + (this.extra == null ? "" : this.extra);
				// For example, actionId 5 and zid 2 give
				// …/action/Result.<extension>?ActionID=5&ZID=2, followed by the common parameters,
				// then SourceID and the argument when present.
				String urlString = AppConfig.getBaseUrl(activity, this.item.server) + "/action/Result." + AppConfig.extension + "?ActionID=" + actionId + "&ZID=" + zid + AppConfig.getCommonParams(activity);
				if (sourceId != null) {
					urlString += "&SourceID=" + sourceId;
				}
				if (argument != null) {
					urlString += argument;
				}
				resultObject = new ActionListResult(HttpClient.request(activity, urlString, this.item.fetchOption, false, true));
			}else{
				Activity activity = this.activity;
				int zid = this.item.zid;
				int actionId = this.item.actionId;
				String sourceId = this.item.sourceId;
				String argument = (this.item.actionParam == null ? "" : this.item.actionParam) + (this.extra == null ? "" : this.extra);
				UploadFile[] files = this.uploads;
				// Here the URL has no query string. The same parameters, starting with ActionID
				// and without a leading "?", go in the post body instead.
				String urlString = AppConfig.getBaseUrl(activity, this.item.server) + "/action/Result." + AppConfig.extension;
				String postData = "ActionID=" + actionId + "&ZID=" + zid + AppConfig.getCommonParams(activity);
				if (sourceId != null) {
					postData += "&SourceID=" + sourceId;
				}
				if (argument != null) {
					postData += argument;
				}
				resultObject = new ActionListResult(HttpClient.post(activity, urlString, postData, files));
			}
			// Each branch posts its work to ActionHandler.handler instead of touching views from
			// this background thread.
			if (resultObject.items.size() > 1) {
				ActionHandler.handler.post(new ResultDispatchRunnable(this, resultObject));
			} else if (resultObject.items.size() == 1) {
				final ActionItem actionItem = (ActionItem) resultObject.items.get(0);
				ActionHandler.handler.post(new SingleItemRunnable(this, actionItem));
			} else {
				ActionHandler.handler.post(new ResultHandler(this, resultObject));
			}
		} catch (Exception e) {
			// On any failure the progress dialog is dismissed and the exception message is shown
			// through ActionHandler.showError. No result runnable is posted.
			this.progressDialog.dismiss();
			ActionHandler.showError(this.activity, e.getMessage(), null);
		}
		this.progressDialog.dismiss();
	}
}
