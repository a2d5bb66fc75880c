package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2320362.view.ModulePageView;

/**
 * Hands the download URL to whichever app handles a VIEW intent for it.
 */
final class OpenUrlClickListener
  implements DialogInterface.OnClickListener
{

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // If no installed app handles this URL, startActivity throws ActivityNotFoundException, which
    // nothing here catches.
    Intent localIntent = new Intent(Intent.ACTION_VIEW);
    localIntent.setData(Uri.parse(this.url));
    ModulePageView.getActivity(this.aPageDownloadListener.pageView).startActivity(localIntent);
  }
  
  private PageDownloadListener aPageDownloadListener;
  OpenUrlClickListener(PageDownloadListener paramPageDownloadListener, String paramString)
  {
    this.aPageDownloadListener = paramPageDownloadListener;
    this.url = paramString;
  }
  
  private String url;
}
