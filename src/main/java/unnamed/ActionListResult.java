package unnamed;

import java.util.ArrayList;

/**
 * 操作结果: the reply of /action/Result: its status, the action items it gives, and the item that
 * shows several of them (value, or null)
 */
public final class ActionListResult {

	public StatusInfo status;

	/**
	 * 操作项列表
	 */
	public ArrayList items = new ArrayList();

	public ActionItem value;

	public ActionListResult(String text) throws JsonException {
		JsonMap info = new JsonMap(text);
		this.status = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.items = HomeConfig.readItems(info);
			this.value = info.has("ActionItem") ? new ActionItem(info.getObject("ActionItem")) : null;
		}
	}
}
