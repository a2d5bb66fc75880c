package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stub server's carts (part of the backend stand-in): each account's cart, its items by shop,
 * seeded from "carts" by user name, moves into the account on first use, so that it stays with it.
 * "shops" holds each shop's name, delivery and promotion, whose coupon comes off a checkout when
 * the shop's items reach its amount ("Over"). The shop's calls name the user by its Token.
 */
final class Carts {

	/**
	 * /weshop/order/WsShopCartList: the user's cart, and the checkout that its checked items go to
	 */
	static JSONObject list(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray cart = cart(data, q);
		if (cart == null) {
			return Receivers.loginFirst();
		}
		JSONObject checkout = new JSONObject().put("ActionType", 200008).put("Title", "Confirm the order");
		return StubServer.status(true, "").put("Title", "My cart").put("Groups", groups(data, cart, null)).put("Checkout", checkout);
	}

	/**
	 * /weshop/order/WsShopCartDel?cartid=: the item leaves the user's cart
	 */
	static JSONObject delete(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray cart = cart(data, q);
		if (cart == null) {
			return Receivers.loginFirst();
		}
		for (int g = 0; g < cart.length(); g++) {
			JSONArray items = cart.getJSONObject(g).getJSONArray("Items");
			for (int i = 0; i < items.length(); i++) {
				if (items.getJSONObject(i).getString("CartID").equals(q.get("cartid"))) {
					items.remove(i);
					return StubServer.status(true, "Deleted");
				}
			}
		}
		return StubServer.status(false, "The item is no longer in your cart");
	}

	/**
	 * /weshop/order/WsCartConfirm?CartIDs=: the checkout of the user's items CartIDs (comma
	 * separated): each shop's items, delivery and reached promotion, and the user's receivers
	 */
	static JSONObject confirm(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray cart = cart(data, q);
		if (cart == null) {
			return Receivers.loginFirst();
		}
		JSONArray groups = groups(data, cart, "," + q.get("CartIDs") + ",");
		if (groups.length() == 0) {
			return StubServer.status(false, "Check the items you want to buy");
		}
		return StubServer.status(true, "").put("Title", "Confirm the order").put("Note", "Write a note to the seller")
				.put("ShowAddress", true).put("Receivers", Receivers.receivers(data, q)).put("Groups", groups);
	}

	/**
	 * The cart's shops with their items, all of them or, for a checkout, those of ids (",11,12,")
	 * with the shop's delivery and promotion; shops left without items are left out.
	 */
	private static JSONArray groups(JSONObject data, JSONArray cart, String ids) throws Exception {
		JSONArray groups = new JSONArray();
		for (int g = 0; g < cart.length(); g++) {
			JSONObject shop = data.getJSONObject("shops").getJSONObject(cart.getJSONObject(g).getString("GroupID"));
			JSONArray all = cart.getJSONObject(g).getJSONArray("Items");
			JSONArray items = new JSONArray();
			double sum = 0;
			for (int i = 0; i < all.length(); i++) {
				JSONObject item = all.getJSONObject(i);
				if (ids == null || ids.contains("," + item.getString("CartID") + ",")) {
					items.put(item);
					sum += item.getJSONObject("Price").getDouble("Value") * item.getInt("Quantity");
				}
			}
			if (items.length() == 0) {
				continue;
			}
			JSONObject group = new JSONObject().put("GroupID", cart.getJSONObject(g).getInt("GroupID"))
					.put("ShopName", shop.getString("ShopName")).put("Items", items);
			JSONObject promotion = shop.optJSONObject("Promotion");
			if (ids != null) {
				group.put("Deliver", shop.getJSONObject("Deliver"));
				if (promotion != null && sum >= promotion.getDouble("Over")) {
					group.put("Promotion", new JSONObject().put("Coupon", promotion.get("Coupon"))
							.put("HasCoupon", promotion.get("HasCoupon")).put("Items", promotion.get("Items")));
				}
			}
			groups.put(group);
		}
		return groups;
	}

	/**
	 * The cart of the request's user, null for none
	 */
	static JSONArray cart(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject account = Accounts.user(data, q, "Token");
		if (account != null && !account.has("Cart")) {
			JSONArray seeded = data.getJSONObject("carts").optJSONArray(account.getString("UserName"));
			account.put("Cart", seeded != null ? seeded : new JSONArray());
		}
		return account == null ? null : account.getJSONArray("Cart");
	}
}
