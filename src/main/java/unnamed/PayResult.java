package unnamed;

/**
 * The payment SDK's answer, "resultStatus={code};memo={text};result={paid order}": the paid
 * order is the order's pay info (PaymentOrder.orderInfo) as the SDK hands it back, whose sign
 * checks it.
 */
public final class PayResult {

	private String result = "";

	public PayResult(String answer) {
		int at = answer.indexOf(";result={");
		if (at >= 0) {
			this.result = answer.substring(at + 9, answer.lastIndexOf("}"));
		}
	}

	/**
	 * The signature check with key: 0 when nothing signed came back (no payment), 1 when the sign
	 * is not the one of the order's content with key (MD5 of both), 2 when it is
	 */
	public int getStatus(String key) {
		int at = this.result.indexOf("&sign=\"");
		if (at < 0) {
			return 0;
		}
		String sign = this.result.substring(at + 7, this.result.indexOf("\"", at + 7));
		return BitmapCompressor.hash(this.result.substring(0, at) + key).equals(sign) ? 2 : 1;
	}
}
