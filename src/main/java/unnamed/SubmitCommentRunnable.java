/*
 * Posts the comment text off the UI thread and hands the reply to the page's handler:
 * CommentAddedRunnable on success, DetailRefreshRunnable otherwise.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

final class SubmitCommentRunnable
  implements Runnable
{
	final SubmitCommentClickListener outer;
	SubmitCommentRunnable(SubmitCommentClickListener outer)
	{
		this.outer = outer;
	}
	public final void run()
	{
		try
	    {
	      // 输入框里已没有回复前缀时，不再作为回复提交
	      if ((WeShopDetailPageView.getReplyPrefix(this.outer.detailView) == null) || (WeShopDetailPageView.getCommentEdit(this.outer.detailView).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.outer.detailView)) == -1))
	      {
	        // indexOf finds the prefix anywhere in the text, so a prefix no longer at the start
	        // still keeps the reply.
	        WeShopDetailPageView.setPos(this.outer.detailView, 0L);
	        WeShopDetailPageView.setCommentId(this.outer.detailView, 0L);
	      }
	      // The whole box text is sent, reply prefix included, along with the target, pos, comment
	      // id and the detail's info id.
	      CommentResponse response = ApiClient.postComment(WeShopDetailPageView.getActivity(this.outer.detailView), WeShopDetailPageView.getCommentTarget(this.outer.detailView), WeShopDetailPageView.getCommentEdit(this.outer.detailView).getText().toString(), WeShopDetailPageView.getPos(this.outer.detailView), WeShopDetailPageView.getCommentId(this.outer.detailView), WeShopDetailPageView.getDetail(this.outer.detailView).info.id, "");
	      if (response.status.success)
	      {
	        WeShopDetailPageView.getHandler(this.outer.detailView).post(new CommentAddedRunnable(this, response));
	      }
	      else
	        WeShopDetailPageView.getHandler(this.outer.detailView).post(new DetailRefreshRunnable(this, response));
	      // Dismissed after posting on success or failure, and again in the catch block, so an
	      // exception also closes the dialog.
	      WeShopDetailPageView.getProgressDialog(this.outer.detailView).dismiss();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	      WeShopDetailPageView.getProgressDialog(this.outer.detailView).dismiss();
	    }
	}
	
}
