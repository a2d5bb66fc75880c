package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stub server's receiver addresses and city tree (part of the backend stand-in): "cities" holds
 * the areas under each area by its id (1: the provinces, then cities, then districts); each
 * account's receivers, seeded from "receivers" by user name, move into the account on first use,
 * so that they stay with it. The shop's calls name the user by its Token.
 */
final class Receivers {

	/**
	 * /weshop/user/WsCityList?ParentID=: the areas under the area ParentID
	 */
	static JSONObject cities(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray cities = data.getJSONObject("cities").optJSONArray(q.get("ParentID"));
		return StubServer.status(true, "").put("Cities", cities != null ? cities : new JSONArray());
	}

	/**
	 * /weshop/user/WsReceiverList: the user's receivers
	 */
	static JSONObject list(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray receivers = receivers(data, q);
		return receivers == null ? loginFirst() : StubServer.status(true, "").put("Receivers", receivers);
	}

	/**
	 * /weshop/user/WsReceiverSave: a new receiver (ID 0), or the changes to the user's receiver ID;
	 * the region's district DistrictID in the city CityID of the province ProvinceID, kept as it was
	 * when an edit picks none
	 */
	static JSONObject save(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray receivers = receivers(data, q);
		if (receivers == null) {
			return loginFirst();
		}
		JSONObject receiver = null;
		int next = 1;
		for (int i = 0; i < receivers.length(); i++) {
			JSONObject r = receivers.getJSONObject(i);
			receiver = r.getString("ID").equals(q.get("ID")) ? r : receiver;
			next = Math.max(next, r.getInt("ID") + 1);
		}
		if (receiver == null && !"0".equals(q.get("ID"))) {
			return StubServer.status(false, "No such receiver");
		}
		String province = area(data, "1", q.get("ProvinceID"));
		String city = area(data, q.get("ProvinceID"), q.get("CityID"));
		String district = area(data, q.get("CityID"), q.get("DistrictID"));
		String region = province + " " + city + " " + district;
		if (receiver != null && "0".equals(q.get("DistrictID"))) {
			String[] old = receiver.getString("Address").split(" ", 4);
			region = old[0] + " " + old[1] + " " + old[2];
		} else if (province == null || city == null || district == null) {
			return StubServer.status(false, "Pick the province, the city and the district");
		}
		if (empty(q.get("Name")) || empty(q.get("Phone")) || empty(q.get("Detail"))) {
			return StubServer.status(false, "Enter the receiver's name, phone and street");
		}
		if (receiver == null) {
			receiver = new JSONObject().put("ID", next).put("IsDefault", receivers.length() == 0);
			receivers.put(receiver);
		}
		receiver.put("Name", q.get("Name")).put("Phone", q.get("Phone")).put("ZipCode", q.get("ZipCode"))
				.put("Address", region + " " + q.get("Detail"));
		return StubServer.status(true, "Saved").put("Receiver", receiver);
	}

	/**
	 * The receivers of the request's user, null for none
	 */
	static JSONArray receivers(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject account = Accounts.user(data, q, "Token");
		if (account != null && !account.has("Receivers")) {
			JSONArray seeded = data.getJSONObject("receivers").optJSONArray(account.getString("UserName"));
			account.put("Receivers", seeded != null ? seeded : new JSONArray());
		}
		return account == null ? null : account.getJSONArray("Receivers");
	}

	/**
	 * The name of the area id under the area parent, null for none
	 */
	private static String area(JSONObject data, String parent, String id) throws Exception {
		JSONArray areas = data.getJSONObject("cities").optJSONArray(parent);
		for (int i = 0; areas != null && i < areas.length(); i++) {
			if (areas.getJSONObject(i).getString("ID").equals(id)) {
				return areas.getJSONObject(i).getString("Name");
			}
		}
		return null;
	}

	private static boolean empty(String text) {
		return text == null || text.trim().length() == 0;
	}

	static JSONObject loginFirst() throws Exception {
		return StubServer.status(false, "Please log in with your mobile number");
	}
}
