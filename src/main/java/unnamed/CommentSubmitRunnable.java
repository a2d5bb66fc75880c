package unnamed;

import cn.ralrotra.client2320362.view.WeShopCommentListView;

/**
 * Posts a comment on a worker thread and hands the response to the list view's handler.
 */
final class CommentSubmitRunnable
  implements Runnable
{
  final CommentSubmitClickListener listener;

  CommentSubmitRunnable(CommentSubmitClickListener paramCommentSubmitClickListener)
  {
    this.listener = paramCommentSubmitClickListener;
  }

  public final void run()
  {
    try
    {
      // The action parameter must have at least three "&"-separated pieces. The second and third
      // are key=value pairs with numeric values, so "a=1&b=42&c=7" gives 42 and 7. Anything else
      // throws, and the throw's message is shown as a comment error.
      String[] arrayOfString1 = this.listener.item.actionParam.split("&");
      String[] temp = arrayOfString1[1].split("=");
      long l1 = Long.parseLong(temp[1]);
      temp = arrayOfString1[2].split("=");
      long l2 = Long.parseLong(temp[1]);
      // Drop the reply target when the reply name is no longer in the input
      if ((WeShopCommentListView.getReplyName(listener.listView) == null) || (WeShopCommentListView.getInputView(listener.listView).getText().toString()
            .indexOf(WeShopCommentListView.getReplyName(listener.listView)) == -1))
      {
        WeShopCommentListView.setReplyId(listener.listView, 0L);
        WeShopCommentListView.setSourceId(listener.listView, 0L);
      }
      // The second numeric value is sent as the second argument and the third as the sixth. The
      // reply target comes from the list view's current state.
      CommentResponse localCommentResponse = ApiClient.postComment(
    		  WeShopCommentListView.getActivity(listener.listView), l1, 
    		  WeShopCommentListView.getInputView(listener.listView).getText().toString(), 
    		  WeShopCommentListView.getReplyToId(listener.listView),
    		  WeShopCommentListView.getReplyToType(listener.listView), l2, "");
      // Both outcomes are posted to the handler, because the list view is touched only on the UI
      // thread.
      if (localCommentResponse.status.success)
    	  WeShopCommentListView.getHandler(listener.listView).post(new CommentSuccessRunnable(this, localCommentResponse));
      else
    	  WeShopCommentListView.getHandler(listener.listView).post(new CommentFailureRunnable(this, localCommentResponse));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopCommentListView.showCommentError(listener.listView, WeShopCommentListView.getActivity(listener.listView), localException.getMessage());
    }
  }
}
