/*
 * Parses one piece of a post's content: a type code, its text and an optional action item, which
 * is null when ActionItem is missing.
 */
package unnamed;

import java.io.Serializable;

/**
 * 微博片段
 */
public final class TweetSegment implements Serializable {
	
	private static final long serialVersionUID = 4036329920354524397L;
	
	/**
	 * 类型
	 */
	public int type;
	
	/**
	 * 文本
	 */
	public String text;
	
	/**
	 * 操作项
	 */
	public ActionItem actionItem;
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public TweetSegment(JsonMap object) throws JsonException {
		if (null != object) {
			this.type = object.has("Type") ? object.getInt("Type") : 0;
			this.text = object.has("Text") ? object.getString("Text") : "";
			this.actionItem = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
		}
	}
}
