package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub server's messages between users (part of the backend stand-in): "messages" holds them
 * oldest first ("items": From, To by user name, Msg, AddDate, ItemID of the product it is about,
 * Unread until its receiver opens the conversation), the users' avatars and the products they
 * talk about. A user's UID is the account's place among the accounts, from 1; the shop's calls
 * carry the user's Token.
 */
final class Messages {

	private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * /weshop/user/WsMsgLastList: the user's conversations, the latest first, with the last message
	 * and how many are unread
	 */
	static JSONObject lastList(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		if (user == null) {
			return StubServer.status(false, "Please log in with your mobile number");
		}
		String me = user.getString("UserName");
		JSONArray items = data.getJSONObject("messages").getJSONArray("items");
		Map<String, JSONObject> rows = new HashMap<String, JSONObject>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject message = items.getJSONObject(i);
			String other = other(message, me);
			if (other == null) {
				continue;
			}
			JSONObject row = rows.get(other);
			if (row == null) {
				row = new JSONObject().put("UID", uid(data, other)).put("Title", other).put("UnreadCount", 0).put("Avatar", avatar(data, other));
				rows.put(other, row);
			}
			if (message.getString("AddDate").compareTo(row.optString("AddDate")) >= 0) {
				row.put("Msg", message.getString("Msg")).put("AddDate", message.getString("AddDate"));
			}
			if (message.getString("To").equals(me) && message.optBoolean("Unread")) {
				row.put("UnreadCount", row.getInt("UnreadCount") + 1);
			}
		}
		List<JSONObject> list = new ArrayList<JSONObject>(rows.values());
		Collections.sort(list, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optString("AddDate").compareTo(a.optString("AddDate"));
			}
		});
		return page(new JSONArray(list), q, "Items");
	}

	/**
	 * /weshop/user/WsMsgList?ToUID=: the conversation with ToUID, the newest first, with the
	 * products it talks about; what the other sent is read from now on
	 */
	static JSONObject conversation(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject refused = refuse(data, q);
		if (refused != null) {
			return refused;
		}
		String me = Accounts.user(data, q, "Token").getString("UserName");
		String other = account(data, q).getString("UserName");
		JSONObject box = data.getJSONObject("messages");
		JSONArray items = box.getJSONArray("items");
		JSONArray messages = new JSONArray();
		Set<Long> about = new HashSet<Long>();
		for (int i = items.length() - 1; i >= 0; i--) {
			JSONObject message = items.getJSONObject(i);
			if (other.equals(other(message, me))) {
				if (message.getString("To").equals(me)) {
					message.remove("Unread");
				}
				messages.put(entry(data, message, other));
				about.add(message.optLong("ItemID"));
			}
		}
		JSONArray products = new JSONArray();
		for (int i = 0; i < box.getJSONArray("products").length(); i++) {
			if (about.contains(box.getJSONArray("products").getJSONObject(i).getLong("ItemID"))) {
				products.put(box.getJSONArray("products").getJSONObject(i));
			}
		}
		return page(messages, q, "MsgItems").put("Title", other).put("ItemInfoList", products);
	}

	/**
	 * /weshop/user/WsMsgAdd?ToUID=&ItemId=&Msg=: a message to ToUID, about the product ItemId
	 */
	static JSONObject send(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject refused = refuse(data, q);
		String text = q.get("Msg");
		if (refused != null || text == null || text.trim().length() == 0) {
			return refused != null ? refused : StubServer.status(false, "Write a message first");
		}
		String other = account(data, q).getString("UserName");
		JSONObject message = new JSONObject().put("From", Accounts.user(data, q, "Token").getString("UserName")).put("To", other).put("Msg", text)
				.put("AddDate", DATE.format(new Date())).put("ItemID", Long.parseLong(q.containsKey("ItemId") ? q.get("ItemId") : "0")).put("Unread", true);
		data.getJSONObject("messages").getJSONArray("items").put(message);
		return StubServer.status(true, "Sent").put("MsgItem", entry(data, message, other));
	}

	/**
	 * The refusal of a conversation's call, null when the user and the other (ToUID) are there
	 */
	private static JSONObject refuse(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		if (user == null) {
			return StubServer.status(false, "Please log in with your mobile number");
		}
		JSONObject other = account(data, q);
		return other == null || other == user ? StubServer.status(false, "No such user") : null;
	}

	/**
	 * The account of the request's ToUID, null for none
	 */
	private static JSONObject account(JSONObject data, Map<String, String> q) throws Exception {
		String uid = q.get("ToUID");
		return uid == null || !uid.matches("\\d{1,9}") ? null : data.getJSONArray("accounts").optJSONObject(Integer.parseInt(uid) - 1);
	}

	static int uid(JSONObject data, String name) throws Exception {
		JSONArray accounts = data.getJSONArray("accounts");
		for (int i = 0; i < accounts.length(); i++) {
			if (name.equals(accounts.getJSONObject(i).optString("UserName"))) {
				return i + 1;
			}
		}
		return 0;
	}

	static String avatar(JSONObject data, String name) throws Exception {
		return data.getJSONObject("messages").getJSONObject("avatars").optString(name, "/img/community.png");
	}

	/**
	 * The other side of a message of me, null for one that isn't mine
	 */
	private static String other(JSONObject message, String me) throws Exception {
		if (message.getString("From").equals(me)) {
			return message.getString("To");
		}
		return message.getString("To").equals(me) ? message.getString("From") : null;
	}

	/**
	 * A message as the app reads it (MsgItems), seen in the conversation with other
	 */
	private static JSONObject entry(JSONObject data, JSONObject message, String other) throws Exception {
		String from = message.getString("From");
		return new JSONObject().put("ItemID", message.optLong("ItemID")).put("Avatar", avatar(data, from)).put("Msg", message.getString("Msg"))
				.put("IsReceive", from.equals(other)).put("AddDate", message.getString("AddDate")).put("UID", uid(data, from));
	}

	/**
	 * Page Page of PageSize of all, under key, with the PageInfo
	 */
	private static JSONObject page(JSONArray all, Map<String, String> q, String key) throws Exception {
		int size = Integer.parseInt(q.get("PageSize"));
		int page = Integer.parseInt(q.get("Page"));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i >= 0 && i < all.length() && i < page * size; i++) {
			items.put(all.get(i));
		}
		JSONObject info = new JSONObject().put("CurrentPage", page).put("TotalPages", Math.max(1, (all.length() + size - 1) / size));
		return StubServer.status(true, "").put("PageInfo", info).put(key, items);
	}
}
