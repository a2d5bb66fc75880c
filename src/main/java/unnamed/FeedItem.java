/*
 * Maps one feed entry's JSON onto name, content, picture, and forward and comment counts, using
 * empty strings and zero for missing keys.
 */
package unnamed;

import java.io.Serializable;

/**
 * 新闻项目
 */
public final class FeedItem implements Serializable {
	
	private static final long serialVersionUID = 8739535958981761951L;

	/**
	 * 姓名
	 */
	public String name = "";
	
	/**
	 * 内容
	 */
	public String content = "";
	
	/**
	 * 图片
	 */
	public String picture = "";
	
	/**
	 * 转发数
	 */
	public int forwardNumber = 0;
	
	/**
	 * 评论数
	 */
	public int commentNumber = 0;

	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public FeedItem(JsonMap object) throws JsonException {
		// A null object keeps the field initializers' empty and zero defaults.
		if (null != object) {
			this.name = object.has("Name") ? object.getString("Name") : "";
			
			if (object.has("Avatar")) {
				object.getString("Avatar");
			}
			
			this.content = object.has("Content") ? object.getString("Content") : "";
			this.picture = object.has("Picture") ? object.getString("Picture") : "";
			
			if (object.has("CreateTime")) {
				object.getString("CreateTime");
			}
			
			// Counts default to 0, so callers cannot tell a missing key from a real zero.
			this.forwardNumber = object.has("ForwardNumber") ? object.getInt("ForwardNumber") : 0;
			this.commentNumber = object.has("CommentNumber") ? object.getInt("CommentNumber") : 0;
		}
	}
}
