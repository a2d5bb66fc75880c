package unnamed;

import java.io.Serializable;

/**
 * 状态项: a post as the server knows it, by the action that fetches its comment and repost pages
 */
public final class StatusItem implements Serializable {

	private static final long serialVersionUID = 1795260383391562040L;

	public ActionItem action;

	public StatusItem(JsonMap object) throws JsonException {
		this.action = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
	}
}
