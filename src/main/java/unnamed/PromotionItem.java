package unnamed;

import java.io.Serializable;

/**
 * 促销: one promotion of a shop
 */
public final class PromotionItem implements Serializable {

	/**
	 * Its name
	 */
	public String a;

	public PromotionItem(JsonMap object) throws JsonException {
		this.a = object.getString("Name");
	}
}
