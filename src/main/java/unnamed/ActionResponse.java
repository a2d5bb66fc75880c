/*
 * Parses a reply into a status and, on success, an action item from the ActionItem object;
 * actionItem stays null on failure or when that key is absent.
 */
package unnamed;

/**
 * 操作响应
 */
public final class ActionResponse {

	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;

	/**
	 * 操作项
	 */
	public ActionItem actionItem;
	
	/**
	 * 构造方法
	 */
	public ActionResponse(JsonMap info) throws JsonException {
		this.statusInfo = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		if (this.statusInfo.success) {
			this.actionItem = info.has("ActionItem") ? new ActionItem(info.getObject("ActionItem")) : null;
		}
	}
}
