/*
 * Answers the shop's item calls from the shared data tree. details builds its reply from the
 * stored item, the first six names in Favs, the first three comments and the shop entry; favorite
 * and comment change the item in place. Favs and Comments stay newest first because newestFirst
 * builds a new array with the added value at index 0, while a favourite is taken away by its
 * index. Every user is resolved from the Token parameter.
 */
package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The stub server's shop items (part of the backend stand-in): "shopItems" holds the shop (its
 * seller's UID, phone, pictures and tiles) and the items by id, each with the user names that
 * favourited it and its comments, both the newest first. The shop's calls carry the user's Token.
 */
final class ShopItems {

	private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * /weshop/item/WsItemDetails?itemId=: the item with its six newest favourites, whether the
	 * user is one, its three newest comments and the shop's part
	 */
	static JSONObject details(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject item = item(data, q.get("itemId"));
		if (item == null) {
			return StubServer.status(false, "This item is no longer on sale");
		}
		JSONObject user = Accounts.user(data, q, "Token");
		JSONArray favs = item.getJSONArray("Favs");
		JSONArray users = new JSONArray();
		for (int i = 0; i < favs.length() && i < 6; i++) {
			users.put(favorite(data, favs.getString(i)));
		}
		JSONObject shown = new JSONObject(item, new String[] { "ItemId", "GroupId", "Title", "Detail", "PriceInfo", "Stock", "Pictures" })
				.put("Favorited", user != null && indexOf(favs, user.getString("UserName")) >= 0).put("FavCount", favs.length()).put("FavUsers", users);
		JSONArray comments = item.getJSONArray("Comments");
		JSONArray first = new JSONArray();
		for (int i = 0; i < comments.length() && i < 3; i++) {
			first.put(comments.get(i));
		}
		JSONObject shop = data.getJSONObject("shopItems").getJSONObject("shop");
		String id = String.valueOf(item.get("ItemId"));
		JSONObject all = new JSONObject().put("ActionType", 250).put("Title", "All comments").put("KeepHistory", true)
				.put("ActionParam", "&ItemId=" + id + "&ToUID=" + shop.get("SellerId"));
		JSONObject buy = new JSONObject().put("ActionType", 231).put("Title", "Order").put("KeepHistory", true).put("ActionParam", "&ItemId=" + id);
		JSONObject info = new JSONObject().put("Id", shop.get("SellerId")).put("Phone", shop.get("Phone")).put("Link", buy.toString());
		return StubServer.status(true, "").put("Item", shown).put("Comments", new JSONObject().put("Items", first).put("ActionItem", all))
				.put("Info", info).put("Items", shop.get("Items")).put("Pictures", shop.get("Pictures"));
	}

	/**
	 * /weshop/item/WsUserFavAdd?ItemId= and WsUserFavDel?itemId=: the user's favourite of the item
	 * added or taken away, with the user's UserFav
	 */
	static JSONObject favorite(JSONObject data, Map<String, String> q, boolean add) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		JSONObject item = item(data, add ? q.get("ItemId") : q.get("itemId"));
		if (user == null || item == null) {
			return StubServer.status(false, user == null ? "Please log in with your mobile number" : "This item is no longer on sale");
		}
		String name = user.getString("UserName");
		JSONArray favs = item.getJSONArray("Favs");
		int at = indexOf(favs, name);
		if (add == at >= 0) {
			return StubServer.status(false, add ? "It is in your favourites already" : "It is not in your favourites");
		}
		if (add) {
			item.put("Favs", newestFirst(favs, name));
		} else {
			favs.remove(at);
		}
		return StubServer.status(true, "").put("UserFav", favorite(data, name));
	}

	/**
	 * /weshop/item/WsCommentAdd?ItemId=&Content=: the user's comment on the item, the newest
	 */
	static JSONObject comment(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		JSONObject item = item(data, q.get("ItemId"));
		String content = q.get("Content");
		if (user == null || item == null || content == null || content.trim().length() == 0) {
			return StubServer.status(false, user == null ? "Please log in with your mobile number" : item == null ? "This item is no longer on sale"
					: "Write a comment first");
		}
		String name = user.getString("UserName");
		JSONArray comments = item.getJSONArray("Comments");
		int pos = comments.length() + 1;
		JSONObject comment = new JSONObject().put("CommentID", item.getLong("ItemId") * 1000 + pos).put("Pos", pos).put("UserName", name)
				.put("Avatar", Messages.avatar(data, name)).put("Content", content).put("AddTime", DATE.format(new Date()));
		item.put("Comments", newestFirst(comments, comment));
		return StubServer.status(true, "").put("Comment", comment);
	}

	static JSONObject item(JSONObject data, String id) throws Exception {
		return id == null ? null : data.getJSONObject("shopItems").getJSONObject("items").optJSONObject(id);
	}

	private static JSONObject favorite(JSONObject data, String name) throws Exception {
		return new JSONObject().put("UID", Messages.uid(data, name)).put("Avatar", Messages.avatar(data, name));
	}

	static int indexOf(JSONArray array, String value) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			if (value.equals(array.getString(i))) {
				return i;
			}
		}
		return -1;
	}

	private static JSONArray newestFirst(JSONArray array, Object value) throws Exception {
		JSONArray result = new JSONArray().put(value);
		for (int i = 0; i < array.length(); i++) {
			result.put(array.get(i));
		}
		return result;
	}
}
