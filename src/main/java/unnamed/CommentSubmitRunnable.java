package unnamed;

import cn.ralrotra.client2320362.view.WeShopCommentListView;

/**
 * Posts a comment on a worker thread and hands the response to the list view's handler.
 */
final class CommentSubmitRunnable
  implements Runnable
{
  final CommentSubmitClickListener listener;

  CommentSubmitRunnable(CommentSubmitClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      // The action parameter must have at least three "&"-separated pieces. The second and third
      // are key=value pairs with numeric values, so "a=1&b=42&c=7" gives 42 and 7. Anything else
      // throws, and the throw's message is shown as a comment error.
      String[] pairs = this.listener.item.actionParam.split("&");
      String[] pair = pairs[1].split("=");
      long itemId = Long.parseLong(pair[1]);
      pair = pairs[2].split("=");
      long toUid = Long.parseLong(pair[1]);
      // Drop the reply target when the reply name is no longer in the input
      if ((WeShopCommentListView.getReplyName(listener.listView) == null) || (WeShopCommentListView.getInputView(listener.listView).getText().toString()
            .indexOf(WeShopCommentListView.getReplyName(listener.listView)) == -1))
      {
        WeShopCommentListView.setReplyPos(listener.listView, 0L);
        WeShopCommentListView.setReplyCommentId(listener.listView, 0L);
      }
      // The second numeric value is sent as the second argument and the third as the sixth. The
      // reply target comes from the list view's current state.
      CommentResponse response = ApiClient.postComment(
    		  WeShopCommentListView.getActivity(listener.listView), itemId, 
    		  WeShopCommentListView.getInputView(listener.listView).getText().toString(), 
    		  WeShopCommentListView.getReplyPos(listener.listView),
    		  WeShopCommentListView.getReplyCommentId(listener.listView), toUid, "");
      // Both outcomes are posted to the handler, because the list view is touched only on the UI
      // thread.
      if (response.status.success)
    	  WeShopCommentListView.getHandler(listener.listView).post(new CommentSuccessRunnable(this, response));
      else
    	  WeShopCommentListView.getHandler(listener.listView).post(new CommentFailureRunnable(this, response));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.showCommentError(listener.listView, WeShopCommentListView.getActivity(listener.listView), e.getMessage());
    }
  }
}
