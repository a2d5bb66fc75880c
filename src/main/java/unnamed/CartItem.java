package unnamed;

/**
 * A row of the cart's and the checkout's lists: a shop's header (no price), or one of its items
 */
public class CartItem extends CartItem2 {

	/**
	 * A header's shop name
	 */
	public String shopName;

	/**
	 * A header's count of items
	 */
	public int itemCount;

	/**
	 * The last item of its shop, which the checkout follows with the shop's delivery and promotions
	 */
	public boolean lastInGroup;

	/**
	 * The last item's shop, by its index in the checkout
	 */
	public int groupIndex;

	/**
	 * A header's total in the checkout: items + shipping - coupon
	 */
	public double total;

	/**
	 * A header's shop (group) id
	 */
	public int groupId;

	public CartItem() {
	}

	public CartItem(JsonMap object) throws JsonException {
		super(object);
	}
}
