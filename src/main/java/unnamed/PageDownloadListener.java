/*
 * Answers WebView download requests with a confirm dialog instead of downloading in the app. OK
 * opens the URL through OpenUrlClickListener; cancel's handler does nothing, and the dialog closes
 * itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ModulePageView;

public final class PageDownloadListener implements DownloadListener
{
  final ModulePageView pageView;
  
  public PageDownloadListener(ModulePageView pageView)
  {
    this.pageView = pageView;
  }

  /**
   * Only the URL is used; the user agent, content disposition, MIME type and length are ignored.
   */
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(ModulePageView.getActivity(this.pageView)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(R.string.download_confirm).setPositiveButton(R.string.dialog_ok, new OpenUrlClickListener(this, url)).setNegativeButton(R.string.dialog_cancel, new CancelClickListener2(this)).show();
  }
}
