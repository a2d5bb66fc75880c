package unnamed;

import java.io.Serializable;

/**
 * 评论: a comment on a shop item, with its id and its floor (pos), which a reply names
 */
public final class CommentItem implements Serializable {

	private static final long serialVersionUID = -4416318502771690545L;

	public long id;

	public long pos;

	public String userName;

	public String avatarUrl;

	public String content;

	public String time;

	CommentItem(JsonMap object) throws JsonException {
		this.id = object.getLong("CommentID");
		this.pos = object.getLong("Pos");
		this.userName = object.getString("UserName");
		this.avatarUrl = object.getString("Avatar");
		this.content = object.getString("Content");
		this.time = object.getString("AddTime");
	}
}
