package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The stub server's orders (part of the backend stand-in): a shop item's order form, the submit
 * and the pay info of an order that waits for its payment. Each account keeps its orders, seeded
 * from "orders" by user name, and its balance ("balances"), which pays at once an order that it
 * covers; the payment SDK's stand-in tells the server nothing. A form's OrderIdentity is good for
 * one submit. An order's total is price × count − the shop's coupon (HasCoupon), from the
 * promotion's amount ("Over"), + its shipping; an item's submit keeps the coupon its form gave.
 * An item's order holds its ItemId and BuyCount, a cart's order of a shop its Items, each with
 * those two. The shop's calls name the user by Token.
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
			JSONObject last = entries(orders.getJSONObject(orders.length() - 1)).getJSONObject(0);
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
		double amount = price(item) * count;
		JSONArray receivers = user == null ? new JSONArray() : Receivers.receivers(data, q);
		JSONObject reply = StubServer.status(true, "").put("OrderIdentity", identity).put("HasReceiver", receivers.length() > 0)
				.put("Items", new JSONArray().put(line)).put("Deliver", shop.getJSONObject("Deliver")).put("Discount", money(symbol, discount(shop, amount)))
				.put("Total", money(symbol, amount - discount(shop, amount) + shipping(shop)));
		for (int i = 0; i < receivers.length(); i++) {
			if (i == 0 || receivers.getJSONObject(i).getBoolean("IsDefault")) {
				reply.put("Receiver", receivers.getJSONObject(i));
			}
		}
		if (user != null) {
			user.put("OrderForms", forms(user).put(identity, discount(shop, amount)));
		}
		return reply;
	}

	/**
	 * /weshop/order/WsOrderSubmit?BuyCount=&ItemId=&SkuId=&BuyComment=&ReceiverId=&OrderIdentity=&deliver=:
	 * the order of the user's form, with the form's discount, to one of the user's receivers, within
	 * the item's stock, which it takes; the balance pays it when it covers the total, else it
	 * waits for its payment
	 */
	static JSONObject submit(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		if (user == null) {
			return Receivers.loginFirst();
		}
		JSONObject forms = forms(user);
		String identity = String.valueOf(q.get("OrderIdentity"));
		// the coupon the form gave, -1 for a form submitted already
		double formDiscount = forms.optDouble(identity, -1);
		JSONObject receiver = receiver(data, q);
		JSONObject item = ShopItems.item(data, q.get("ItemId"));
		int count = Integer.parseInt(q.get("BuyCount"));
		if (formDiscount < 0 || receiver == null || item == null || count > item.getInt("Stock")) {
			return StubServer.status(false, formDiscount < 0 ? "This order has been submitted already" : receiver == null ? "Please choose a receiver"
					: item == null ? "This item is no longer on sale" : "Only " + item.getInt("Stock") + " left in stock");
		}
		forms.remove(identity);
		item.put("Stock", item.getInt("Stock") - count);
		JSONObject shop = shop(data, item);
		double total = price(item) * count - formDiscount + shipping(shop);
		boolean paid = pay(data, user, total);
		String tid = String.valueOf(next(data));
		orders(data, user).put(new JSONObject().put("TID", tid).put("ItemId", String.valueOf(item.get("ItemId"))).put("Title", item.get("Title"))
				.put("BuyCount", count).put("Total", String.format("%.2f", total)).put("Remark", q.get("BuyComment"))
				.put("ReceiverId", receiver.get("ID")).put("Deliver", q.get("deliver")).put("Paid", paid)
				.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
		return StubServer.status(true, "").put("NeedPay", !paid).put("TID", tid);
	}

	/**
	 * /weshop/order/WsCartSubmit?CartIDs=&ReceiverId=&deliver_<shop>=&BuyComment=: the user's cart
	 * items CartIDs ("11,12,") ordered, an order a shop with the shop's delivery, to one of the
	 * user's receivers, within the items' stock, which they take; they leave the cart. The balance
	 * pays the orders when it covers them all, else they wait for one payment, of the TIDs named
	 * ("1023,1024").
	 */
	static JSONObject cartSubmit(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray cart = Carts.cart(data, q);
		if (cart == null) {
			return Receivers.loginFirst();
		}
		String ids = "," + q.get("CartIDs") + ",";
		// each shop's checked items, within their stock
		JSONArray shops = new JSONArray();
		for (int g = 0; g < cart.length(); g++) {
			JSONArray lines = new JSONArray();
			double amount = 0;
			JSONArray items = cart.getJSONObject(g).getJSONArray("Items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject line = items.getJSONObject(i);
				if (ids.contains("," + line.getString("CartID") + ",")) {
					JSONObject item = ShopItems.item(data, line.getString("ItemId"));
					if (item == null || line.getInt("Quantity") > item.getInt("Stock")) {
						return StubServer.status(false, item == null ? "This item is no longer on sale: " + line.getString("Title")
								: "Only " + item.getInt("Stock") + " left in stock: " + line.getString("Title"));
					}
					lines.put(new JSONObject().put("ItemId", line.getString("ItemId")).put("BuyCount", line.getInt("Quantity")));
					amount += line.getJSONObject("Price").getDouble("Value") * line.getInt("Quantity");
				}
			}
			if (lines.length() > 0) {
				shops.put(new JSONObject().put("GroupID", cart.getJSONObject(g).getString("GroupID")).put("Items", lines).put("Amount", amount));
			}
		}
		JSONObject receiver = receiver(data, q);
		if (shops.length() == 0 || receiver == null) {
			return StubServer.status(false, shops.length() == 0 ? "Check the items you want to buy" : "Please choose a receiver");
		}
		// the items take their stock and leave the cart
		for (int g = 0; g < cart.length(); g++) {
			JSONArray items = cart.getJSONObject(g).getJSONArray("Items");
			for (int i = items.length() - 1; i >= 0; i--) {
				if (ids.contains("," + items.getJSONObject(i).getString("CartID") + ",")) {
					JSONObject item = ShopItems.item(data, items.getJSONObject(i).getString("ItemId"));
					item.put("Stock", item.getInt("Stock") - items.getJSONObject(i).getInt("Quantity"));
					items.remove(i);
				}
			}
		}
		JSONObject user = Accounts.user(data, q, "Token");
		JSONArray orders = new JSONArray();
		double sum = 0;
		String tids = "";
		for (int o = 0; o < shops.length(); o++) {
			String group = shops.getJSONObject(o).getString("GroupID");
			JSONObject shop = data.getJSONObject("shops").getJSONObject(group);
			double amount = shops.getJSONObject(o).getDouble("Amount");
			double total = amount - discount(shop, amount) + shipping(shop);
			String tid = String.valueOf(next(data));
			orders.put(new JSONObject().put("TID", tid).put("Items", shops.getJSONObject(o).getJSONArray("Items")).put("Total", String.format("%.2f", total))
					.put("Remark", q.get("BuyComment")).put("ReceiverId", receiver.get("ID")).put("Deliver", q.get("deliver_" + group))
					.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
			sum += total;
			tids += (o > 0 ? "," : "") + tid;
		}
		boolean paid = pay(data, user, sum);
		for (int o = 0; o < orders.length(); o++) {
			orders(data, user).put(orders.getJSONObject(o).put("Paid", paid));
		}
		return StubServer.status(true, "").put("NeedPay", !paid).put("TID", tids);
	}

	/**
	 * The user's receiver of the parameter ReceiverId, null for none
	 */
	private static JSONObject receiver(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject receiver = null;
		JSONArray receivers = Receivers.receivers(data, q);
		for (int i = 0; i < receivers.length(); i++) {
			if (String.valueOf(receivers.getJSONObject(i).get("ID")).equals(q.get("ReceiverId"))) {
				receiver = receivers.getJSONObject(i);
			}
		}
		return receiver;
	}

	/**
	 * Whether the user's balance (seed "balances" until it moves into the account) covers total,
	 * which it then pays
	 */
	private static boolean pay(JSONObject data, JSONObject user, double total) throws Exception {
		String name = user.getString("UserName");
		double balance = user.has("Balance") ? user.getDouble("Balance") : data.getJSONObject("balances").optDouble(name, 0);
		boolean paid = total <= balance;
		user.put("Balance", paid ? balance - total : balance);
		return paid;
	}

	/**
	 * /weshop/order/WsPayInfo?TID=: the pay info of the user's unpaid orders TID (one, or a cart's
	 * "1023,1024"), its OrderInfo signed with KEY (Param3): the MD5 of its content and the key
	 */
	static JSONObject payInfo(JSONObject data, Map<String, String> q) throws Exception {
		String subject = "";
		double fee = 0;
		for (String tid : q.get("TID").split(",")) {
			Map<String, String> one = new HashMap<String, String>(q);
			one.put("TID", tid);
			JSONObject order = order(data, one, "TID");
			if (order.has("StatusInfo") || order.getBoolean("Paid")) {
				return order.has("StatusInfo") ? order : StubServer.status(false, "This order is paid already");
			}
			subject += (subject.length() > 0 ? ", " : "") + item(data, order).get("Title");
			fee += order.getDouble("Total");
		}
		String content = "out_trade_no=\"" + q.get("TID") + "\"&subject=\"" + subject + "\"&total_fee=\"" + String.format("%.2f", fee) + "\"";
		StringBuilder sign = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest((content + KEY).getBytes("UTF-8"))) {
			sign.append(String.format("%02x", b & 0xff));
		}
		return StubServer.status(true, "").put("Param3", KEY).put("OrderInfo", content + "&sign=\"" + sign + "\"");
	}

	/**
	 * /weshop/order/WsOrderList?PageSize=&Page=: a page of the user's orders, the newest first (Type
	 * 0, all, is the only one the app asks for)
	 */
	static JSONObject list(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		if (user == null) {
			return Receivers.loginFirst();
		}
		JSONArray orders = orders(data, user);
		int size = Integer.parseInt(q.get("PageSize"));
		int page = Integer.parseInt(q.get("Page"));
		JSONArray items = new JSONArray();
		for (int i = orders.length() - 1 - (page - 1) * size; i >= 0 && items.length() < size; i--) {
			JSONObject order = orders.getJSONObject(i);
			String tid = order.getString("TID");
			items.put(new JSONObject().put("ID", Integer.parseInt(tid)).put("Title", shop(data, item(data, order)).get("ShopName"))
					.put("Date", order.get("Date")).put("Price", total(data, order)).put("Remark", order.optString("Remark"))
					.put("ToUID", seller(data)).put("Actions", actions(order, ""))
					.put("ActionItem", new JSONObject().put("ActionType", 233).put("ActionParam", "&OID=" + tid).put("Title", "Order " + tid))
					.put("Items", lines(data, order, "")));
		}
		return StubServer.status(true, "").put("Title", "My orders").put("Items", items)
				.put("PageInfo", new JSONObject().put("CurrentPage", page).put("TotalPages", Math.max(1, (orders.length() + size - 1) / size)));
	}

	/**
	 * /weshop/order/WsOrderDetail?OID=: the user's order OID: its state, total, remark, actions (the
	 * default one: a message to the seller), item, receiver, number and date
	 */
	static JSONObject detail(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject order = order(data, q, "OID");
		if (order.has("StatusInfo")) {
			return order;
		}
		JSONObject item = item(data, order);
		String param = "&itemid=" + item.get("ItemId") + "&OID=" + order.get("TID") + "&toUID=" + seller(data);
		JSONArray actions = actions(order, param).put(new JSONObject().put("ActionType", 240).put("Title", "Contact the seller").put("IsDefault", true)
				.put("ActionParam", "&ToUID=" + seller(data) + "&ItemId=" + item.get("ItemId")));
		JSONObject reply = StubServer.status(true, "").put("Title", "Order " + order.get("TID")).put("Remark", order.optString("Remark"))
				.put("Info", state(order)).put("Price", total(data, order)).put("Actions", actions).put("Items", lines(data, order, param))
				.put("Summary", new JSONObject().put("OrderID", order.get("TID")).put("OrderDate", order.get("Date")));
		JSONArray receivers = Receivers.receivers(data, q);
		for (int i = 0; i < receivers.length(); i++) {
			if (receivers.getJSONObject(i).get("ID").equals(order.opt("ReceiverId"))) {
				reply.put("Receiver", receivers.getJSONObject(i));
			}
		}
		return reply;
	}

	/**
	 * /weshop/order/WsOrderLogistic?OID=: the traces of the user's order OID, the newest first
	 */
	static JSONObject logistic(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject order = order(data, q, "OID");
		JSONArray traces = order.optJSONArray("Traces");
		if (order.has("StatusInfo") || traces == null) {
			return traces == null ? StubServer.status(false, "This order has not been sent yet") : order;
		}
		JSONArray newest = new JSONArray();
		for (int i = traces.length() - 1; i >= 0; i--) {
			newest.put(traces.get(i));
		}
		return StubServer.status(true, "").put("Title", "Logistics of order " + order.get("TID")).put("LogisticInfo", new JSONObject().put("Traces", newest));
	}

	/**
	 * /weshop/order/WsOrderArgue?OID=&msg=: the user's dispute of the order OID, kept with it
	 * (Argue); one an order, with a message
	 */
	static JSONObject argue(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject order = order(data, q, "OID");
		String message = q.get("msg") == null ? "" : q.get("msg").trim();
		if (order.has("StatusInfo") || message.length() == 0 || order.has("Argue")) {
			return order.has("StatusInfo") ? order : StubServer.status(false, message.length() == 0 ? "Please say what went wrong" : "This order is in dispute already");
		}
		order.put("Argue", message);
		return StubServer.status(true, "");
	}

	/**
	 * The user's order whose TID the parameter key holds, else the refusal to show
	 */
	static JSONObject order(JSONObject data, Map<String, String> q, String key) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		JSONArray orders = user == null ? new JSONArray() : orders(data, user);
		for (int i = 0; i < orders.length(); i++) {
			if (orders.getJSONObject(i).getString("TID").equals(q.get(key))) {
				return orders.getJSONObject(i);
			}
		}
		return user == null ? Receivers.loginFirst() : StubServer.status(false, "You have no such order");
	}

	/**
	 * An order's items as the app shows them; param is their actions' ActionParam. An item's order
	 * shows its total as the item's amount, a cart's order each item's price × count.
	 */
	private static JSONArray lines(JSONObject data, JSONObject order, String param) throws Exception {
		JSONArray entries = entries(order);
		JSONArray lines = new JSONArray();
		for (int i = 0; i < entries.length(); i++) {
			int count = entries.getJSONObject(i).getInt("BuyCount");
			JSONObject item = ShopItems.item(data, entries.getJSONObject(i).getString("ItemId"));
			JSONObject price = item.getJSONObject("PriceInfo");
			String amount = order.has("Items") ? String.format("%.2f", price(item) * count) : order.getString("Total");
			lines.put(new JSONObject().put("ItemId", item.get("ItemId")).put("OID", order.get("TID")).put("Image", item.getJSONArray("Pictures").get(0))
					.put("Title", item.get("Title")).put("Spec", item.get("Title") + " x" + count)
					.put("Subtitle", price.get("Symbol") + "" + price.get("Price") + " x" + count).put("Badge", order.has("Argue") ? "Disputed" : "")
					.put("Status", state(order)).put("Amount", price.get("Symbol") + amount).put("Actions", actions(order, param))
					.put("ActionItem", new JSONObject().put("ActionType", 220).put("SourceID", String.valueOf(item.get("ItemId"))).put("Title", item.get("Title"))));
		}
		return lines;
	}

	/**
	 * An order's items, each its ItemId and BuyCount
	 */
	private static JSONArray entries(JSONObject order) throws Exception {
		return order.has("Items") ? order.getJSONArray("Items")
				: new JSONArray().put(new JSONObject().put("ItemId", order.get("ItemId")).put("BuyCount", order.get("BuyCount")));
	}

	/**
	 * An order's actions: Pay while unpaid, else Logistics and, until there is one, Evaluate
	 * (type 246) and Dispute
	 */
	private static JSONArray actions(JSONObject order, String param) throws Exception {
		JSONArray actions = new JSONArray();
		if (!order.getBoolean("Paid")) {
			return actions.put(new JSONObject().put("ActionType", 234).put("Title", "Pay").put("ActionParam", param));
		}
		actions.put(new JSONObject().put("ActionType", 244).put("Title", "Logistics").put("ActionParam", param));
		if (!order.has("Evaluation")) {
			actions.put(new JSONObject().put("ActionType", 246).put("Title", "Evaluate").put("ActionParam", param));
		}
		return order.has("Argue") ? actions : actions.put(new JSONObject().put("ActionType", 245).put("Title", "Dispute").put("ActionParam", param));
	}

	private static String state(JSONObject order) throws Exception {
		return order.has("Argue") ? "In dispute" : order.getBoolean("Paid") ? "Paid" : "Waiting for payment";
	}

	/**
	 * An order's (first) item
	 */
	private static JSONObject item(JSONObject data, JSONObject order) throws Exception {
		return ShopItems.item(data, entries(order).getJSONObject(0).getString("ItemId"));
	}

	private static JSONObject total(JSONObject data, JSONObject order) throws Exception {
		return new JSONObject().put("Symbol", item(data, order).getJSONObject("PriceInfo").get("Symbol")).put("Value", order.get("Total"));
	}

	private static Object seller(JSONObject data) throws Exception {
		return data.getJSONObject("shopItems").getJSONObject("shop").get("SellerId");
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
	 * The user's forms not submitted yet: each identity's discount
	 */
	private static JSONObject forms(JSONObject user) throws Exception {
		if (!user.has("OrderForms")) {
			user.put("OrderForms", new JSONObject());
		}
		return user.getJSONObject("OrderForms");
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

	/**
	 * The shop's coupon off amount, once amount reaches its promotion's "Over", as the cart's checkout grants it
	 */
	private static double discount(JSONObject shop, double amount) throws Exception {
		JSONObject promotion = shop.optJSONObject("Promotion");
		return promotion != null && promotion.optBoolean("HasCoupon") && amount >= promotion.getDouble("Over") ? promotion.getJSONObject("Coupon").getDouble("Value") : 0;
	}

	private static double shipping(JSONObject shop) throws Exception {
		JSONObject cost = shop.getJSONObject("Deliver").optJSONObject("COST");
		return cost == null ? 0 : cost.getDouble("Value");
	}

	private static JSONObject money(String symbol, double value) throws Exception {
		return new JSONObject().put("Symbol", symbol).put("Value", String.format("%.2f", value));
	}
}
