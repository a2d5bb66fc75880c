package unnamed;

/**
 * The reply of an order's submit (/weshop/order/WsOrderSubmit): whether the order waits for its
 * payment, and its number (TID)
 */
public final class HttpResult extends ApiResponse {

	public boolean needPay;

	public String tid = "";

	public HttpResult(String text) throws JsonException {
		super(text);
		if (this.status.success) {
			this.needPay = this.info.getBoolean("NeedPay");
			this.tid = this.info.getString("TID");
		}
	}
}
