/*
 * Parses a payment order reply. On success it keeps the Param3 and OrderInfo strings; both are
 * empty when missing or when the status fails.
 */
package unnamed;

/**
 * 支付订单
 */
public final class PaymentOrder {
	
	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;
	
	/**
	 * 参数3
	 */
	public String param3 = "";
	
	/**
	 * 订单信息
	 */
	public String orderInfo = "";
	
	/**
	 * 构造方法
	 */
	public PaymentOrder(JsonMap info) throws JsonException {
		// 状态信息
		this.statusInfo = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		
		// A missing StatusInfo counts as success, because StatusInfo's null branch sets success to
		// true.
		if (this.statusInfo.success) {
			// 订单编号
			if (info.has("OrderNO")) {
				info.getValue("OrderNO");
			}
			
			// 正文
			if (info.has("Subject")) {
				info.getString("Subject");
			}
			
			// 费用
			if (info.has("Fee")) {
				info.getString("Fee");
			}
			
			// 支付类型
			if (info.has("PayType")) {
				info.getInt("PayType");
			}
			
			// 参数1
			if (info.has("Param1")) {
				info.getString("Param1");
			}
			
			// 参数2
			if (info.has("Param2")) {
				info.getString("Param2");
			}
			
			// 参数3
			this.param3 = info.has("Param3") ? info.getString("Param3") : "";
			
			// 订单信息
			this.orderInfo = info.has("OrderInfo") ? info.getString("OrderInfo") : "";
		}
	}
}
