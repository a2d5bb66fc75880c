package unnamed;

import java.util.ArrayList;

/**
 * The order form of an item (/weshop/order/WsOrderConfirm), the "OrderInfo" that the order form
 * shows: its items (OrderItem2), whether the user has receivers and the default one (null without),
 * the shop's delivery, the discount, the total, and the identity that the form's submit carries
 */
public final class OrderInfo extends ApiResponse {

	public String orderIdentity = "";

	public boolean hasReceiver;

	public ReceiverAddress receiver;

	public ArrayList items = new ArrayList();

	public DeliveryResult delivery;

	public CostInfo discount;

	public CostInfo total;

	public OrderInfo(String text) throws JsonException {
		super(text);
		if (this.status.success) {
			this.orderIdentity = this.info.getString("OrderIdentity");
			this.hasReceiver = this.info.getBoolean("HasReceiver");
			if (this.info.has("Receiver")) {
				this.receiver = new ReceiverAddress(this.info.getObject("Receiver"));
			}
			JsonArray array = this.info.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new OrderItem2(array.getObject(i)));
			}
			this.delivery = new DeliveryResult(this.info.getObject("Deliver"));
			this.discount = new CostInfo(this.info.getObject("Discount"));
			this.total = new CostInfo(this.info.getObject("Total"));
		}
	}
}
