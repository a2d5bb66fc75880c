/*
 * Runs on the page's handler after a comment is posted successfully. It first resets the input box
 * (empty text, hidden keyboard, normal background, no focus), then puts the returned comment at
 * the head of the detail's comment list, and finally switches the page to tab 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentAddedRunnable
  implements Runnable
{
	private SubmitCommentRunnable outer;
	private CommentResponse response;
	CommentAddedRunnable(SubmitCommentRunnable outer, CommentResponse response)
	{
		this.outer = outer;
		this.response = response;
	}
	@Override
	public final void run()
	{
		WeShopDetailPageView.getCommentEdit(this.outer.outer.detailView).setText("");
	    WeShopDetailPageView.getInputManager(this.outer.outer.detailView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEdit(this.outer.outer.detailView).getWindowToken(), 0);
	    // Restores the normal background, undoing the reply background that ReplyClickListener
	    // sets.
	    WeShopDetailPageView.getCommentEdit(this.outer.outer.detailView).setBackgroundResource(R.drawable.comment_input_bg);
	    WeShopDetailPageView.getCommentEdit(this.outer.outer.detailView).clearFocus();
	    if ((WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list != null) && (WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list.size() > 0))
	    {
	      // Inside the outer check this is in effect size > 2: with [a, b, c] the item at index 2
	      // is dropped and the new one put first, giving [new, a, b].
	      if ((WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list.size() <= 0) || (WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list.size() > 2))
	      {
	        WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list.remove(2);
	        WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list.add(0, this.response.comment);
	        WeShopDetailPageView.getCommentAdapter(this.outer.outer.detailView).notifyDataSetChanged();
	      }
	      else
	      {
	        WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list.add(0, this.response.comment);
	        WeShopDetailPageView.getCommentAdapter(this.outer.outer.detailView).notifyDataSetChanged();
	      }
	    }
	    else
	    {
	      // A null or empty list is replaced with a fresh one and the list view is made visible; a
	      // new adapter over it is attached instead of notifying the old one.
	      WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list = new ArrayList();
	      WeShopDetailPageView.getCommentList(this.outer.outer.detailView).setVisibility(View.VISIBLE);
	      WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list.add(this.response.comment);
	      WeShopDetailPageView.setCommentAdapter(this.outer.outer.detailView, new CommentAdapter(this.outer.outer.detailView, WeShopDetailPageView.getDetail(this.outer.outer.detailView).comments.list));
	      WeShopDetailPageView.getCommentList(this.outer.outer.detailView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.outer.outer.detailView));
	    }
	    this.outer.outer.detailView.setTab(0);
	}
}
