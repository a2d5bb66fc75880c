/*
 * Maps an order summary's JSON onto its date and id as strings; a missing key gives an empty
 * string, and a null object leaves both null.
 */
package unnamed;

import java.io.Serializable;

/**
 * 订单摘要
 */
public final class OrderSummary implements Serializable {
	
	private static final long serialVersionUID = 2545891699984760488L;
	
	/**
	 * 订单日期
	 */
	public String orderDate;
	
	/**
	 * 订单编号
	 */
	public String orderId;
	
	/**
	 * 构造方法
	 */
	public OrderSummary(JsonMap object) throws JsonException {
		if (null != object) {
			this.orderDate = object.has("OrderDate") ? object.getString("OrderDate") : "";
			this.orderId = object.has("OrderID") ? object.getString("OrderID") : "";
		}
	}
}
