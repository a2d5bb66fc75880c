/*
 * Reads a commodity page's goods from a reply object; each text falls back to "" when its key is
 * missing or JSON null. A null object leaves all defaults in place: empty texts, a pictures array
 * holding one "", and no promotion or action.
 */
package unnamed;

import java.io.Serializable;

/**
 * 商品信息: the goods of a commodity page: its texts, pictures, promotion button and its action
 */
public final class GoodsInfo implements Serializable {

	private static final long serialVersionUID = -2330915474628405186L;

	public String title = "";

	public String price = "";

	public String subtitle = "";

	public String originalPrice = "";

	public String tag = "";

	public String label = "";

	public String note = "";

	/**
	 * Picture addresses on the server; the first is shown
	 */
	public String[] pictures = new String[] { "" };

	/**
	 * null: no button
	 */
	public PromotionInfo promotion;

	public ActionItem action;

	public GoodsInfo(JsonMap object) throws JsonException {
		// With no object, every field keeps its initializer, so readers still find non-null texts
		// and a pictures[0].
		if (null != object) {
			this.title = object.has("Title") ? object.getString("Title") : "";
			this.price = object.has("Price") ? object.getString("Price") : "";
			this.subtitle = object.has("Subtitle") ? object.getString("Subtitle") : "";
			this.originalPrice = object.has("OriginalPrice") ? object.getString("OriginalPrice") : "";
			this.tag = object.has("Tag") ? object.getString("Tag") : "";
			this.label = object.has("Label") ? object.getString("Label") : "";
			this.note = object.has("Note") ? object.getString("Note") : "";
			if (object.has("Pictures")) {
				JsonArray array = object.getArray("Pictures");
				// The default one-element array is replaced by one sized to the reply, so an empty
				// "Pictures" array leaves zero pictures.
				this.pictures = new String[array.list.size()];
				for (int i = 0; i < this.pictures.length; i++) {
					// Each element becomes text through String.valueOf, so a number 3 in the array
					// becomes "3".
					this.pictures[i] = String.valueOf(array.list.get(i));
				}
			}
			this.promotion = object.has("Promotion") ? new PromotionInfo(object.getObject("Promotion")) : null;
			this.action = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
		}
	}
}
