package unnamed;

import java.io.Serializable;

/**
 * A tile of a shop item's shop: its picture, and the action it opens (an action item's JSON)
 */
public final class ShopItem implements Serializable {

	private static final long serialVersionUID = -2305513815374160312L;

	public String url;

	public String picture;

	ShopItem(JsonMap object) throws JsonException {
		this.url = object.getString("Url");
		this.picture = object.getString("Picture");
	}
}
