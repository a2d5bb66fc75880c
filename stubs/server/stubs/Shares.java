package stubs;

import org.json.JSONObject;

import java.util.Map;

/**
 * The stub server's shared items (part of the backend stand-in): each one, by its AIID, the action
 * that opens it.
 */
final class Shares {

	/**
	 * /content/Share2ActionItem?AIID=: the shared item's action, as JSON text
	 */
	static JSONObject actionItem(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject item = data.getJSONObject("shared").optJSONObject(q.get("AIID"));
		if (item == null) {
			return StubServer.status(false, "This shared item is no longer available");
		}
		return StubServer.status(true, "").put("ActionItem", item.toString());
	}
}
