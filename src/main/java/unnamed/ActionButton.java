package unnamed;

import java.io.Serializable;

/**
 * 操作按钮: a button of the person page's header: its text, whether it is selected, its action
 */
public final class ActionButton implements Serializable {

	private static final long serialVersionUID = 5217735460118292401L;

	public String text = "";

	public boolean selected;

	public ActionItem actionItem;

	public ActionButton(JsonMap object) throws JsonException {
		this.text = object.has("Text") ? object.getString("Text") : "";
		this.selected = object.has("Selected") ? object.getBoolean("Selected") : false;
		this.actionItem = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
	}
}
