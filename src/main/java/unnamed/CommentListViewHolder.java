/*
 * Holds the views of one row of WeShopCommentListView; its constructor ignores the view it is
 * given, so every field starts null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.WeShopCommentListView;

public final class CommentListViewHolder
{
	/**
	 * 回复的内容
	 */
	TextView replyText;
	TextView contentText;
	TextView timeText;
	TextView nameText;
	ImageView avatarImage;
	ImageView thumbImage;
	ImageView replyIcon;
	CommentListViewHolder(WeShopCommentListView weShopCommentListView)
	{
		
	}
}
