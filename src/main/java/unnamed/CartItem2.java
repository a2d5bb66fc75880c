package unnamed;

import java.io.Serializable;

/**
 * 购物车商品: an item in the user's cart, and whether the cart has it checked for the checkout
 */
public class CartItem2 implements Serializable {

	/**
	 * The id of the cart's entry (the delete's cartid)
	 */
	public long cartId;

	public int quantity;

	/**
	 * The item's price; null on a shop's header row, which groups the items after it
	 */
	public CostInfo price;

	/**
	 * What a tap on the item opens
	 */
	public ActionItem action;

	public boolean checked;

	public String title = "";

	public String spec = "";

	public String image = "";

	public CartItem2() {
	}

	public CartItem2(JsonMap object) throws JsonException {
		this.cartId = object.getLong("CartID");
		this.quantity = object.getInt("Quantity");
		this.price = new CostInfo(object.getObject("Price"));
		this.action = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : new ActionItem();
		this.title = object.getString("Title");
		this.spec = object.has("Spec") ? object.getString("Spec") : "";
		this.image = object.has("Image") ? object.getString("Image") : "";
	}
}
