/*
 * Resets the comment input and shows the new comment once a post succeeds, running on the list's
 * handler.
 */
package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopCommentListView;

final class CommentSuccessRunnable
  implements Runnable
{
  private CommentSubmitRunnable submitter;
  private CommentResponse response;

  CommentSuccessRunnable(CommentSubmitRunnable submitter, CommentResponse response)
  {
    this.submitter = submitter;
    this.response = response;
  }

  public final void run()
  {
    // The keyboard is hidden first, using the input's window token, before the field is cleared
    // and loses focus.
    WeShopCommentListView.getInputMethodManager( submitter.listener.listView ).hideSoftInputFromWindow(WeShopCommentListView.getInputView(submitter.listener.listView).getWindowToken(), 0);
    WeShopCommentListView.getInputView(submitter.listener.listView).setText("");
    WeShopCommentListView.getInputView(submitter.listener.listView).setBackgroundResource(R.drawable.comment_input_bg);
    WeShopCommentListView.getInputView(submitter.listener.listView).clearFocus();
    // The server's returned comment goes in at index 0, so it appears at the top before the
    // adapter redraws.
    WeShopCommentListView.getCommentList(submitter.listener.listView).add(0, response.comment);
    WeShopCommentListView.getCommentAdapter(submitter.listener.listView).notifyDataSetChanged();
  }
}
