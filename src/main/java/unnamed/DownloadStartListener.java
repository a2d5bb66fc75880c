package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2320362.HtmlModeActivity;

public final class DownloadStartListener
implements DownloadListener
{
	final HtmlModeActivity activity;
	
	public DownloadStartListener(HtmlModeActivity activity){
		this.activity = activity;
	}
@Override
final public void onDownloadStart(String url, String userAgent,String contentDisposition,String mimetype,long contentlength)
{
  AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setIcon(2130837643).setTitle(2131165220).setMessage(2131165360);
  builder.setPositiveButton(2131165217, new DownloadOpenListener(this,url));
  builder.setNegativeButton(2131165218, new DownloadCancelListener(this));
  builder.show();
}
}
