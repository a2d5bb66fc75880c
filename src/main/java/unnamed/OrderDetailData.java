package unnamed;

import java.util.ArrayList;

/**
 * An order's detail (/weshop/order/WsOrderDetail): its title, remark, info (its state) and total
 * (Price); the actions of its status buttons (Actions; the default one is a link above them); its
 * items (Items, OrderItem); for the summary row its receiver (Receiver) and its number and date
 * (Summary)
 */
public final class OrderDetailData {

	public StatusInfo status;

	public String title = "";

	public String remark = "";

	public String info = "";

	public CostInfo price;

	public ArrayList actions = new ArrayList();

	public ArrayList items = new ArrayList();

	public ReceiverAddress summaryTop = new ReceiverAddress();

	public OrderSummary summaryBottom;

	public OrderDetailData(JsonMap object) throws JsonException {
		this.status = new StatusInfo(object.has("StatusInfo") ? object.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.title = object.getString("Title");
			this.remark = object.getString("Remark");
			this.info = object.getString("Info");
			this.price = new CostInfo(object.getObject("Price"));
			this.actions = OrderItem.actions(object);
			JsonArray array = object.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new OrderItem(array.getObject(i)));
			}
			if (object.has("Receiver")) {
				this.summaryTop = new ReceiverAddress(object.getObject("Receiver"));
			}
			this.summaryBottom = new OrderSummary(object.getObject("Summary"));
		}
	}
}
