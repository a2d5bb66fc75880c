/*
 * Holds the views of one comment row for CommentAdapter; the constructor ignores its argument and
 * sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentItemViewHolder
{
	ImageView avatarImage;
	TextView nameText;
	ImageView replyIcon;
	TextView replyText;
	TextView timeText;
	ImageView thumbImage;
	TextView contentText;
	
	CommentItemViewHolder(CommentAdapter adapter)
	{
		
	}
}
