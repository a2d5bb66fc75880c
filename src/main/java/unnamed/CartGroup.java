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
	public int a;

	/**
	 * The shop's name
	 */
	public String b;

	/**
	 * The count of items
	 */
	public int c;

	/**
	 * The items (CartItem)
	 */
	public ArrayList d = new ArrayList();

	/**
	 * The delivery
	 */
	public DeliveryResult e;

	/**
	 * The promotions, null for none
	 */
	public CartPromotion f;

	public CartGroup(JsonMap object) throws JsonException {
		this.a = object.getInt("GroupID");
		this.b = object.getString("ShopName");
		JsonArray items = object.getArray("Items");
		for (int i = 0; i < items.list.size(); i++) {
			this.d.add(new CartItem(items.getObject(i)));
		}
		this.c = this.d.size();
		this.e = new DeliveryResult(object.has("Deliver") ? object.getObject("Deliver") : null);
		this.f = object.has("Promotion") ? new CartPromotion(object.getObject("Promotion")) : null;
	}
}
