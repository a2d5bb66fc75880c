package unnamed;

import java.io.Serializable;

/**
 * 模板: how the gallery shows an item; type 1 is a goods banner
 */
public final class ContentTemplate implements Serializable {

	private static final long serialVersionUID = 3157206954132804321L;

	public int type;

	public ContentInfo goods;

	public ContentTemplate(JsonMap info) throws JsonException {
		this.type = info.has("Type") ? info.getInt("Type") : 0;
		this.goods = new ContentInfo(info.has("Goods") ? info.getObject("Goods") : new JsonMap("{}"));
	}
}
