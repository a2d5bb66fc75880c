/*
 * Caches a comment row's avatar, name and content views on the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentViewHolder {
	ImageView avatar;

	TextView contentView;

	TextView nameView;

	public CommentViewHolder(CommentAdapter2 adapter) {
	}
}
