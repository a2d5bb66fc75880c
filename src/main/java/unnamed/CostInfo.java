package unnamed;

import java.io.Serializable;

/**
 * 价格: an amount of money as the server writes it ("12.50") with its currency symbol; an item's
 * price, a shipping cost, a coupon
 */
public final class CostInfo implements Serializable {

	public String symbol = "";

	public String price = "";

	public CostInfo(JsonMap object) throws JsonException {
		if (null != object) {
			this.symbol = object.has("Symbol") ? object.getString("Symbol") : "";
			this.price = object.has("Value") ? object.getString("Value") : "";
		}
	}

	/**
	 * The symbol and the amount: "¥12.50"
	 */
	public String format() {
		return this.symbol + this.price;
	}
}
