/*
 * Handles a click on a comment list: it shows the progress_load view inside the clicked view,
 * calls prepareLoadMore, and only then starts the list's load-more task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopCommentListView;

/* 处理评论的加载的点击事件 */
final class CommentLoadClickListener implements View.OnClickListener {
	private CommentListOwner owner;
	CommentLoadClickListener(CommentListOwner owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
		v.findViewById(R.id.progress_load).setVisibility(View.VISIBLE);
		WeShopCommentListView.prepareLoadMore(this.owner.commentListView);
		new Thread(WeShopCommentListView.getLoadMoreTask(this.owner.commentListView)).start();
	}
}
