package unnamed;

import java.util.ArrayList;

/**
 * One order of my orders: its id (ID), title, date, total (Price), the actions of its buttons
 * (Actions) and of its row (ActionItem: its detail), its items (Items, OrderItem), the seller
 * (ToUID) and the remark (Remark). The entry made without them (id 0, no content) is the list's
 * load-more row.
 */
public final class MyOrderEntry {

	public int id;

	public String title;

	public String date;

	public CostInfo price;

	public ArrayList actions;

	public ActionItem action;

	public ArrayList orderItems = new ArrayList();

	/**
	 * The seller's UID
	 */
	public long toUid;

	/**
	 * The order's remark
	 */
	public String content;

	public MyOrderEntry() {
	}

	public MyOrderEntry(JsonMap object) throws JsonException {
		this.id = object.getInt("ID");
		this.title = object.getString("Title");
		this.date = object.getString("Date");
		this.price = new CostInfo(object.getObject("Price"));
		this.actions = OrderItem.actions(object);
		this.action = new ActionItem(object.getObject("ActionItem"));
		JsonArray items = object.getArray("Items");
		for (int i = 0; i < items.list.size(); i++) {
			this.orderItems.add(new OrderItem(items.getObject(i)));
		}
		this.toUid = object.getLong("ToUID");
		this.content = object.getString("Remark");
	}
}
