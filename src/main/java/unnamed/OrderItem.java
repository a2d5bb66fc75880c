package unnamed;

import java.util.ArrayList;

/**
 * One item of an order: the product (its id, ItemId), its order (OID), picture, spec, title,
 * subtitle, badge, status and amount, the actions of its buttons (Actions) and of its row
 * (ActionItem). The item made without them (no product) is the detail's summary row.
 */
public final class OrderItem {

	/**
	 * The product's id, null on the summary row
	 */
	public String product;

	public long itemId;

	public String orderId;

	public String image;

	public String spec;

	public String title;

	public String subtitle;

	public String badgeText;

	public String status;

	public String amount;

	public ArrayList actions;

	public ActionItem clickAction;

	public OrderItem() {
	}

	public OrderItem(JsonMap object) throws JsonException {
		this.itemId = object.getLong("ItemId");
		this.product = String.valueOf(this.itemId);
		this.orderId = object.getString("OID");
		this.image = object.getString("Image");
		this.spec = object.getString("Spec");
		this.title = object.getString("Title");
		this.subtitle = object.getString("Subtitle");
		this.badgeText = object.getString("Badge");
		this.status = object.getString("Status");
		this.amount = object.getString("Amount");
		this.actions = actions(object);
		this.clickAction = new ActionItem(object.getObject("ActionItem"));
	}

	/**
	 * The action items of object's Actions
	 */
	static ArrayList actions(JsonMap object) throws JsonException {
		ArrayList actions = new ArrayList();
		JsonArray array = object.getArray("Actions");
		for (int i = 0; i < array.list.size(); i++) {
			actions.add(new ActionItem(array.getObject(i)));
		}
		return actions;
	}
}
