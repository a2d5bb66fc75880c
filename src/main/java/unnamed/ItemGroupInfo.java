package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 项目组信息: a button of a module page or form: its title, its actions, and where the screen's
 * action button goes (target, or null)
 */
public final class ItemGroupInfo implements Serializable {

	private static final long serialVersionUID = -4181736929203381757L;

	public String title = "";

	/**
	 * 操作项列表
	 */
	public ArrayList items;

	public ActionItem target;

	public ItemGroupInfo(JsonMap info) throws JsonException {
		this.title = info.has("Title") ? info.getString("Title") : "";
		this.items = HomeConfig.readItems(info);
		this.target = info.has("Target") ? new ActionItem(info.getObject("Target")) : null;
	}
}
