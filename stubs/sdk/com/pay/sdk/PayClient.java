package com.pay.sdk;

/**
 * Stand-in for the payment SDK behind WeShopPayActivity (billing, which is not rebuilt): it shows
 * nothing and takes no money. It answers a payment in the SDK's one line,
 * "resultStatus={code};memo={text};result={paid order}": unpaid (6001, the payment cancelled),
 * unless a test has set it paid; then 9000, with the order's pay info handed back, success="true".
 */
public final class PayClient {

	private static boolean paid;

	/**
	 * Only a test's own call sets the payments paid.
	 */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/**
	 * The answer to the payment of orderInfo, the order's signed pay info
	 */
	public static String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={The payment was cancelled};result={}";
	}
}
