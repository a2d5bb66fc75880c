package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The stub server's orders (part of the backend stand-in): a shop item's order form, the submit
 * and the pay info of an order that waits for its payment. Each account keeps its orders, seeded
 * from "orders" by user name, and its balance ("balances"), which pays at once an order that it
 * covers; the payment SDK's stand-in tells the server nothing. A form's OrderIdentity is good for
 * one submit. An order's total is price × count − the shop's coupon (HasCoupon) + its
 * shipping. The shop's calls name the user by Token.
 */
final class Orders {

	/**
	 * The key that signs an order's pay info (OrderInfo), handed to the app as Param3
	 */
	private static final String KEY = "ralrotra-pay-2320362";

	/**
	 * /weshop/order/WsOrderConfirm?ItemId=: the order form of one of the item, or without ItemId of
	 * the user's last order again; a guest's has no receiver
	 */
	static JSONObject confirm(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		String id = q.get("ItemId");
		int count = 1;
		if (id == null) {
			JSONArray orders = user == null ? null : orders(data, user);
			if (orders == null || orders.length() == 0) {
				return StubServer.status(false, "You have no order to buy again");
			}
			JSONObject last = orders.getJSONObject(orders.length() - 1);
			id = last.getString("ItemId");
			count = last.getInt("BuyCount");
		}
		JSONObject item = ShopItems.item(data, id);
		if (item == null) {
			return StubServer.status(false, "This item is no longer on sale");
		}
		JSONObject shop = shop(data, item);
		String symbol = item.getJSONObject("PriceInfo").getString("Symbol");
		JSONObject line = new JSONObject().put("ItemId", item.get("ItemId")).put("SkuId", 0).put("Title", item.get("Title"))
				.put("PriceInfo", money(symbol, price(item))).put("BuyCount", count).put("Stock", item.get("Stock"))
				.put("ActionItem", new JSONObject().put("ActionType", 220).put("SourceID", id).put("Title", item.get("Title")).put("KeepHistory", true))
				.put("SellerId", data.getJSONObject("shopItems").getJSONObject("shop").get("SellerId"))
				.put("BuyerId", user == null ? 0 : Messages.uid(data, user.getString("UserName")));
		String identity = "F" + next(data);
		JSONArray receivers = user == null ? new JSONArray() : Receivers.receivers(data, q);
		JSONObject reply = StubServer.status(true, "").put("OrderIdentity", identity).put("HasReceiver", receivers.length() > 0)
				.put("Items", new JSONArray().put(line)).put("Deliver", shop.getJSONObject("Deliver")).put("Discount", money(symbol, discount(shop)))
				.put("Total", money(symbol, price(item) * count - discount(shop) + shipping(shop)));
		for (int i = 0; i < receivers.length(); i++) {
			if (i == 0 || receivers.getJSONObject(i).getBoolean("IsDefault")) {
				reply.put("Receiver", receivers.getJSONObject(i));
			}
		}
		if (user != null) {
			user.put("OrderForms", forms(user).put(identity));
		}
		return reply;
	}

	/**
	 * /weshop/order/WsOrderSubmit?BuyCount=&ItemId=&SkuId=&BuyComment=&ReceiverId=&OrderIdentity=&deliver=:
	 * the order of the user's form to one of the user's receivers, within the item's stock, which
	 * it takes; the balance pays it when it covers the total, else it waits for its payment
	 */
	static JSONObject submit(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		if (user == null) {
			return Receivers.loginFirst();
		}
		JSONArray forms = forms(user);
		int form = ShopItems.indexOf(forms, String.valueOf(q.get("OrderIdentity")));
		JSONObject receiver = null;
		JSONArray receivers = Receivers.receivers(data, q);
		for (int i = 0; i < receivers.length(); i++) {
			if (String.valueOf(receivers.getJSONObject(i).get("ID")).equals(q.get("ReceiverId"))) {
				receiver = receivers.getJSONObject(i);
			}
		}
		JSONObject item = ShopItems.item(data, q.get("ItemId"));
		int count = Integer.parseInt(q.get("BuyCount"));
		if (form < 0 || receiver == null || item == null || count > item.getInt("Stock")) {
			return StubServer.status(false, form < 0 ? "This order has been submitted already" : receiver == null ? "Please choose a receiver"
					: item == null ? "This item is no longer on sale" : "Only " + item.getInt("Stock") + " left in stock");
		}
		forms.remove(form);
		item.put("Stock", item.getInt("Stock") - count);
		JSONObject shop = shop(data, item);
		double total = price(item) * count - discount(shop) + shipping(shop);
		String name = user.getString("UserName");
		double balance = user.has("Balance") ? user.getDouble("Balance") : data.getJSONObject("balances").optDouble(name, 0);
		boolean paid = total <= balance;
		user.put("Balance", paid ? balance - total : balance);
		String tid = String.valueOf(next(data));
		orders(data, user).put(new JSONObject().put("TID", tid).put("ItemId", String.valueOf(item.get("ItemId"))).put("Title", item.get("Title"))
				.put("BuyCount", count).put("Total", String.format("%.2f", total)).put("Remark", q.get("BuyComment"))
				.put("ReceiverId", receiver.get("ID")).put("Deliver", q.get("deliver")).put("Paid", paid)
				.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
		return StubServer.status(true, "").put("NeedPay", !paid).put("TID", tid);
	}

	/**
	 * /weshop/order/WsPayInfo?TID=: the pay info of the user's unpaid order TID, its OrderInfo
	 * signed with KEY (Param3): the MD5 of its content and the key
	 */
	static JSONObject payInfo(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		JSONArray orders = user == null ? new JSONArray() : orders(data, user);
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString("TID").equals(q.get("TID"))) {
				if (order.getBoolean("Paid")) {
					return StubServer.status(false, "This order is paid already");
				}
				String content = "out_trade_no=\"" + order.get("TID") + "\"&subject=\"" + order.get("Title") + "\"&total_fee=\"" + order.get("Total") + "\"";
				StringBuilder sign = new StringBuilder();
				for (byte b : MessageDigest.getInstance("MD5").digest((content + KEY).getBytes("UTF-8"))) {
					sign.append(String.format("%02x", b & 0xff));
				}
				return StubServer.status(true, "").put("Param3", KEY).put("OrderInfo", content + "&sign=\"" + sign + "\"");
			}
		}
		return StubServer.status(false, user == null ? "Please log in with your mobile number" : "You have no such order");
	}

	/**
	 * The user's orders, the oldest first
	 */
	static JSONArray orders(JSONObject data, JSONObject user) throws Exception {
		if (!user.has("Orders")) {
			JSONArray seeded = data.getJSONObject("orders").optJSONArray(user.getString("UserName"));
			user.put("Orders", seeded != null ? seeded : new JSONArray());
		}
		return user.getJSONArray("Orders");
	}

	/**
	 * The identities of the user's forms not submitted yet
	 */
	private static JSONArray forms(JSONObject user) throws Exception {
		if (!user.has("OrderForms")) {
			user.put("OrderForms", new JSONArray());
		}
		return user.getJSONArray("OrderForms");
	}

	/**
	 * The next number of a form or an order
	 */
	private static int next(JSONObject data) throws Exception {
		int number = data.optInt("orderSeq", 1000) + 1;
		data.put("orderSeq", number);
		return number;
	}

	private static JSONObject shop(JSONObject data, JSONObject item) throws Exception {
		return data.getJSONObject("shops").getJSONObject(String.valueOf(item.get("GroupId")));
	}

	private static double price(JSONObject item) throws Exception {
		return item.getJSONObject("PriceInfo").getDouble("Price");
	}

	private static double discount(JSONObject shop) throws Exception {
		JSONObject promotion = shop.optJSONObject("Promotion");
		return promotion != null && promotion.optBoolean("HasCoupon") ? promotion.getJSONObject("Coupon").getDouble("Value") : 0;
	}

	private static double shipping(JSONObject shop) throws Exception {
		JSONObject cost = shop.getJSONObject("Deliver").optJSONObject("COST");
		return cost == null ? 0 : cost.getDouble("Value");
	}

	private static JSONObject money(String symbol, double value) throws Exception {
		return new JSONObject().put("Symbol", symbol).put("Value", String.format("%.2f", value));
	}
}
