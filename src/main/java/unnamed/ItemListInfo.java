package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 项目列表: the person page's list, its rows (ActionItem) and the action of its "more" row
 */
public final class ItemListInfo implements Serializable {

	private static final long serialVersionUID = -3305687144560213848L;

	public ArrayList items = new ArrayList();

	/**
	 * null: no "more" row
	 */
	public ActionItem moreAction;

	public ItemListInfo(JsonMap object) throws JsonException {
		if (object.has("Items")) {
			JsonArray array = object.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new ActionItem(array.getObject(i)));
			}
		}
		this.moreAction = object.has("MoreAction") ? new ActionItem(object.getObject("MoreAction")) : null;
	}
}
