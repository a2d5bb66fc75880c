/*
 * Starts comment submission on a new thread so the network post stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopCommentListView;


public final class CommentSubmitClickListener
  implements View.OnClickListener
{
  final WeShopCommentListView listView;
  /**
   * Supplies the action parameter from which the item and recipient ids are parsed.
   */
  final ActionItem item;

  public CommentSubmitClickListener(WeShopCommentListView listView, ActionItem item)
  {
    this.listView = listView;
    this.item = item;
  }

  public final void onClick(View v)
  {
    new Thread(new CommentSubmitRunnable(this)).start();
  }
}
