/*
 * Posted to the comment list's handler when the server rejects a comment, it shows the response's
 * return code as a comment error on that thread.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopCommentListView;

final class CommentFailureRunnable
  implements Runnable
{
  private CommentSubmitRunnable submitter;
  private CommentResponse response;

  CommentFailureRunnable(CommentSubmitRunnable submitter, CommentResponse response)
  {
    this.submitter = submitter;
    this.response = response;
  }

  public final void run()
  {
    WeShopCommentListView.showCommentError(submitter.listener.listView, WeShopCommentListView.getActivity(submitter.listener.listView), response.status.returnCode);
  }
}
