/*
 * Turns the comment box into a reply to one comment: it sets the reply background, focuses the
 * box, fills it with an @name: prefix, opens the keyboard, and stores the comment's id and pos on
 * the page for SubmitCommentRunnable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

/* 处理评论回复点击事件 */
final class ReplyClickListener implements View.OnClickListener
{
	private CommentAdapter owner;
	private CommentItem item;
	private int position;
	
	ReplyClickListener(CommentAdapter owner, CommentItem item, int position)
	{
		this.owner = owner;
		this.item = item;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v)
	{
		WeShopDetailPageView.getCommentEdit(this.owner.detailView).setBackgroundResource(R.drawable.comment_input_reply_bg);
		WeShopDetailPageView.getCommentEdit(this.owner.detailView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(this.owner.detailView, "@" + this.item.userName + ":");
		WeShopDetailPageView.getCommentEdit(this.owner.detailView).setText(WeShopDetailPageView.getReplyPrefix(this.owner.detailView));
		// The cursor goes after the prefix, which is the name plus two characters: for the name
		// bob the prefix @bob: has length 5.
		WeShopDetailPageView.getCommentEdit(this.owner.detailView).setSelection(this.item.userName.length() + 2);
		  InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getCommentEdit(this.owner.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
		  imm.showSoftInput(WeShopDetailPageView.getCommentEdit(this.owner.detailView), 0);
		// Id and pos come from the adapter's list at the stored position, not from the item field.
		WeShopDetailPageView.setCommentId(this.owner.detailView, ((CommentItem) this.owner.comments.get(this.position)).id);
		WeShopDetailPageView.setPos(this.owner.detailView, ((CommentItem) this.owner.comments.get(this.position)).pos);
	}
}
