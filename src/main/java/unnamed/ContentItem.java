package unnamed;

import java.io.Serializable;

/**
 * 内容项: a part of an action form: a text input (type 1) or a checkbox (type 2), sent under its
 * name, or an image (type 3) at sourceId
 */
public final class ContentItem implements Serializable {

	private static final long serialVersionUID = 7730262440470466353L;

	public int type;

	public String name = "";

	public String title = "";

	/**
	 * 来源编号: an image's address on the server
	 */
	public String sourceId;

	public ContentItem(JsonMap info) throws JsonException {
		this.type = info.getInt("Type");
		this.name = info.has("Name") ? info.getString("Name") : "";
		this.title = info.has("Title") ? info.getString("Title") : "";
		this.sourceId = info.has("SourceID") ? info.getString("SourceID") : null;
	}
}
