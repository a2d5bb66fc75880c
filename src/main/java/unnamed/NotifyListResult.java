/*
 * Parses a notification list reply. Only when the status succeeds does each element of Items
 * become a NotifyItem, appended to items in order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 提示列表结果
 */
public final class NotifyListResult {
	
	/**
	 * 状态信息
	 */
	private StatusInfo statusInfo;

	/**
	 * 项目
	 */
	public ArrayList items = new ArrayList();
	
	/**
	 * 构造方法
	 */
	public NotifyListResult(JsonMap info) throws JsonException {
		// 状态信息
		this.statusInfo = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		
		// On failure, items stays the empty list set by its initializer.
		if (this.statusInfo.success) {
			new PageInfo2(info.has("PageInfo") ? info.getObject("PageInfo") : null);
			
			// 最近编号
			if (info.has("NewLastID")) {
				info.getInt("NewLastID");
			}
			
			// 项目列表
			if (info.has("Items")) {
				JsonArray array = info.getArray("Items");
				for (int i = 0, size = array.list.size(); i < size; i++) {
					this.items.add(new NotifyItem(array.getObject(i)));
				}
			}
		}
	}
}
