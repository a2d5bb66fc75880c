/*
 * Parses a reply into a private status and an action item; actionItem keeps its default empty
 * instance unless the status succeeds.
 */
package unnamed;

/**
 * 操作结果
 */
public final class ActionResult {
	
	/**
	 * 状态信息
	 */
	private StatusInfo statusInfo;

	/**
	 * 操作项
	 */
	public ActionItem actionItem = new ActionItem();

	/**
	 * 构造方法
	 */
	public ActionResult(JsonMap info) throws JsonException {
		this.statusInfo = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		
		if (this.statusInfo.success) {
			this.actionItem = new ActionItem(info.getObject("ActionItem"));
		}
	}
}
