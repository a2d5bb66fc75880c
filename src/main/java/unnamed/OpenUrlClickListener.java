/*
 * OK button of the download prompt: sends the download URL to an ACTION_VIEW intent from the
 * page's activity, so another app handles the file.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2320362.view.ModulePageView;

final class OpenUrlClickListener
  implements DialogInterface.OnClickListener
{

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(this.url));
    ModulePageView.getActivity(this.owner.pageView).startActivity(intent);
  }
  
  private PageDownloadListener owner;
  OpenUrlClickListener(PageDownloadListener owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }
  
  private String url;
}
