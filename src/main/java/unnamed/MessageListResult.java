/*
 * Parses a message list reply into status, paging, a list of product items, a list of chat
 * messages and a title. Each array element becomes one ProductItem or MessageItem, kept in the
 * array's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 信息列表结果
 */
public final class MessageListResult implements Serializable {
	
	private static final long serialVersionUID = 5419162249991249270L;
	
	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;
	
	/**
	 * 页面信息
	 */
	public PageInfo2 pageInfo;

	/**
	 * 项目列表
	 */
	public List items;
	
	/**
	 * 消息项目
	 */
	public List msgItems;
	
	/**
	 * 标题
	 */
	public String title;
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public MessageListResult(JsonMap object) throws JsonException {
		if (null != object) {
			// Status and paging stay null when their keys are missing; only a null object leaves
			// the title null as well.
			this.statusInfo = object.has("StatusInfo") ? new StatusInfo(object.getObject("StatusInfo")) : null;
			this.pageInfo = object.has("PageInfo") ? new PageInfo2(object.getObject("PageInfo")) : null;
			
			if (object.has("MyNickName")) {
				object.getString("MyNickName");
			}
			
			if (object.has("MyUID")) {
				object.getLong("MyUID");
			}
			
			if (object.has("MyAvatar")) {
				object.getString("MyAvatar");
			}
			
			// items and msgItems stay null unless their key is present, so an absent list can be
			// told apart from an empty one.
			if (object.has("ItemInfoList")) {
				this.items = new ArrayList();
				JsonArray array = object.getArray("ItemInfoList");
				for (int i = 0; i < array.list.size(); i++) {
					this.items.add(new ProductItem(array.getObject(i)));
				}
			}
			
			if (object.has("MsgItems")) {
				this.msgItems = new ArrayList();
				JsonArray array = object.getArray("MsgItems");
				for (int i = 0; i < array.list.size(); i++) {
					this.msgItems.add(new MessageItem(array.getObject(i)));
				}
			}

			this.title = object.has("Title") ? object.getString("Title") : "";
		}
	}
}
