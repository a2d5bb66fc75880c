/*
 * Checks the server for a newer version on a background thread and posts the outcome to the
 * activity's handler, so dialogs and toasts appear on the UI thread. A successful reply becomes an
 * update dialog with the current and latest versions, the notes and a download URL. An
 * unsuccessful reply is shown as a toast of its return code, and any exception as a toast of its
 * message.
 */
package unnamed;

import cn.ralrotra.client2320362.OptionListActivity;
import cn.ralrotra.client2320362.R;

final class UpdateCheckTask implements Runnable
{
	final UpdateClickListener owner;
	UpdateCheckTask(UpdateClickListener owner) {
		this.owner = owner;
	}
	
	public final void run(){
		try
        {
          OptionListActivity activity = this.owner.adapter.activity;
          String urlString = AppConfig.getBaseUrl(activity, "") + "/utility/Update." + AppConfig.extension + "?" + AppConfig.getCommonParams(activity);
          // The response is wrapped in a JsonMap and read into VersionInfo. Any exception from the
          // request or from parsing lands in the catch below.
          VersionInfo resultObject = new VersionInfo(new JsonMap(HttpClient.request(activity, urlString, 0, true, true)));
          if (resultObject.statusInfo.success){
        	  String message = this.owner.adapter.activity.getString(R.string.current_version_label) + "：" + this.owner.adapter.activity.getString(R.string.app_version) + "\n" + this.owner.adapter.activity.getString(R.string.latest_version_label) + "：" + resultObject.versionName + "\n" + this.owner.adapter.activity.getString(R.string.update_notes_label) + "：" + resultObject.comment;
        	  String url = resultObject.downUrl;
              this.owner.adapter.activity.handler.post(new UpdateDialogTask(this, message, url));
          }else{
        	  this.owner.adapter.activity.handler.post(new UpdateResultToast(this, resultObject));
          }
        }catch (Exception e){
        	this.owner.adapter.activity.handler.post(new UpdateErrorToast(this, e));
        }
	}
}
