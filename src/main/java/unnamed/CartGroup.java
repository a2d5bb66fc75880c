package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The items of one shop in the cart or the checkout, with the shop's delivery and promotions
 */
public final class CartGroup implements Serializable {

	/**
	 * The shop's group id (the checkout's deliver_<id>)
	 */
	public int groupId;

	/**
	 * The shop's name
	 */
	public String shopName;

	/**
	 * The count of items
	 */
	public int itemCount;

	/**
	 * The items (CartItem)
	 */
	public ArrayList items = new ArrayList();

	/**
	 * The delivery
	 */
	public DeliveryResult delivery;

	/**
	 * The promotions, null for none
	 */
	public CartPromotion promotion;

	public CartGroup(JsonMap object) throws JsonException {
		this.groupId = object.getInt("GroupID");
		this.shopName = object.getString("ShopName");
		JsonArray items = object.getArray("Items");
		for (int i = 0; i < items.list.size(); i++) {
			this.items.add(new CartItem(items.getObject(i)));
		}
		this.itemCount = this.items.size();
		this.delivery = new DeliveryResult(object.has("Deliver") ? object.getObject("Deliver") : null);
		this.promotion = object.has("Promotion") ? new CartPromotion(object.getObject("Promotion")) : null;
	}
}
