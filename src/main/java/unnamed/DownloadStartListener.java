/*
 * Turns a WebView download request into a confirmation dialog. OK hands the URL to a
 * DownloadOpenListener and Cancel goes to a DownloadCancelListener. Both listeners receive this
 * object so they can reach the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2320362.HtmlModeActivity;
import cn.ralrotra.client2320362.R;

public final class DownloadStartListener
implements DownloadListener
{
	final HtmlModeActivity activity;
	
	public DownloadStartListener(HtmlModeActivity activity){
		this.activity = activity;
	}
@Override
final public void onDownloadStart(String url, String userAgent,String contentDisposition,String mimetype,long contentLength)
{
  // Of the download details, only the URL is passed on. User agent, content disposition, MIME type
  // and length are not used.
  AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(R.string.download_confirm);
  builder.setPositiveButton(R.string.dialog_ok, new DownloadOpenListener(this,url));
  builder.setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this));
  builder.show();
}
}
