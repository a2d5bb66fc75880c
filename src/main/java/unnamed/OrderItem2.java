package unnamed;

import java.io.Serializable;

/**
 * An item of the order form (OrderInfo): what is bought, how many of its stock, at what price,
 * from which seller for which buyer, and its page; address is the receiver's address that it goes
 * to, null until the order has a receiver.
 */
public final class OrderItem2 implements Serializable {

	public long itemId;

	public long skuId;

	public String title;

	public CostInfo priceInfo;

	public int quantity;

	public int stock;

	public ActionItem action;

	public long sellerId;

	public long buyerId;

	public String address;

	public OrderItem2(JsonMap object) throws JsonException {
		this.itemId = object.getLong("ItemId");
		this.skuId = object.getLong("SkuId");
		this.title = object.getString("Title");
		this.priceInfo = new CostInfo(object.getObject("PriceInfo"));
		this.quantity = object.getInt("BuyCount");
		this.stock = object.getInt("Stock");
		this.action = new ActionItem(object.getObject("ActionItem"));
		this.sellerId = object.getLong("SellerId");
		this.buyerId = object.getLong("BuyerId");
	}
}
