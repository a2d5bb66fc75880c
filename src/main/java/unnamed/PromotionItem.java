package unnamed;

import java.io.Serializable;

/**
 * 促销: one promotion of a shop
 */
public final class PromotionItem implements Serializable {

	/**
	 * Its name
	 */
	public String name;

	public PromotionItem(JsonMap object) throws JsonException {
		this.name = object.getString("Name");
	}
}
