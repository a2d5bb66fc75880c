/*
 * Maps one chat message's JSON onto its item id, avatar, text, direction, date and sender UID,
 * defaulting missing keys to 0, false or empty strings.
 */
package unnamed;

import java.io.Serializable;

/**
 * 信息项目
 */
public final class MessageItem implements Serializable {
	
	private static final long serialVersionUID = -584581568876855119L;

	/**
	 * 项目的编号
	 */
	public long itemId;
	
	/**
	 * 头像
	 */
	public String avatar;
	
	/**
	 * 信息
	 */
	public String message;
	
	/**
	 * 是否以接收形式
	 */
	public boolean isReceive;
	
	/**
	 * 添加的日期
	 */
	public String addDate;
	
	/**
	 * UID
	 */
	public long uid;
	
	/**
	 * 构造方法
	 */
	public MessageItem() {
	}

	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public MessageItem(JsonMap object) throws JsonException {
		// A null object, like the no-argument constructor, leaves the strings null and the numbers
		// 0, because these fields have no initializers.
		if (null != object) {
			this.itemId = object.has("ItemID") ? object.getLong("ItemID") : 0;
			this.avatar = object.has("Avatar") ? object.getString("Avatar") : "";
			this.message = object.has("Msg") ? object.getString("Msg") : "";
			this.isReceive = object.has("IsReceive") ? object.getBoolean("IsReceive") : false;
			this.addDate = object.has("AddDate") ? object.getString("AddDate") : "";
			
			// 昵称
			if (object.has("NickName")) {
				object.getString("NickName");
			}
			
			// UID
			this.uid = object.has("UID") ? object.getLong("UID") : 0;
			
			// 消息编号
			if (object.has("MsgID")) {
				object.getLong("MsgID");
			}
		}
	}
}
