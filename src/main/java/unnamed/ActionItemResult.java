/*
 * Parses a reply into a status and, only on success, an action item built from the ActionItem
 * string, which is empty when that key is missing.
 */
package unnamed;

/**
 * 操作项结果
 */
public final class ActionItemResult {
	
	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;

	/**
	 * 操作项
	 */
	public ActionItem actionItem = new ActionItem();

	/**
	 * 构造方法
	 */
	public ActionItemResult(JsonMap info) throws JsonException {
		// A missing StatusInfo passes null, which StatusInfo treats as success.
		this.statusInfo = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		
		if (this.statusInfo.success) {
			this.actionItem = new ActionItem(info.has("ActionItem") ? info.getString("ActionItem") : "");
		}
	}
}
