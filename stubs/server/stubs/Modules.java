package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Map;

/**
 * The stub server's module pages (part of the backend stand-in): the seed's "modules" by PageID, a
 * board's messages as HTML, page statistics, and the results of the module forms' actions: a
 * message for a board (9101), a search of the home menu (9102).
 */
final class Modules {

	/**
	 * /module/Page?PageID=: the page; "search" lists the home menu's items whose title holds Q
	 */
	static JSONObject page(JSONObject data, Map<String, String> q) throws Exception {
		if ("search".equals(q.get("PageID"))) {
			JSONArray groups = new JSONArray();
			JSONArray found = search(data, q.get("Q"));
			for (int i = 0; i < found.length(); i++) {
				groups.put(new JSONObject().put("Title", found.getJSONObject(i).getString("Title")).put("Items", new JSONArray().put(found.get(i))));
			}
			return StubServer.status(true, "").put("Groups", groups);
		}
		JSONObject page = data.getJSONObject("modules").optJSONObject(q.get("PageID"));
		if (page == null) {
			JSONObject reply = StubServer.status(false, "This page is no longer here");
			reply.getJSONObject("StatusInfo").put("NoRetry", false).put("SuggestActionItems",
					new JSONArray().put(new JSONObject().put("ActionType", 500).put("Title", "About us").put("ActionParam", "&PageID=1")));
			return reply;
		}
		return new JSONObject(page.toString()).put("StatusInfo", StubServer.status(true, "").get("StatusInfo"));
	}

	/**
	 * /module/Html?Board=: the board's public messages
	 */
	static byte[] html(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray board = data.getJSONArray(q.get("Board"));
		StringBuilder html = new StringBuilder();
		for (int i = 0; i < board.length(); i++) {
			if (board.getJSONObject(i).getBoolean("Public")) {
				html.append("<p>").append(board.getJSONObject(i).getString("Text").replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
			}
		}
		return html.toString().getBytes("UTF-8");
	}

	/**
	 * /utility/PageStat?Url=: counts a showing of the page at Url
	 */
	static JSONObject stat(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject stats = data.getJSONObject("pageStats");
		stats.put(q.get("Url"), stats.optInt(q.get("Url")) + 1);
		return StubServer.status(true, "");
	}

	/**
	 * /action/Result of a module form's action, null for the other actions
	 */
	static JSONObject result(JSONObject data, Map<String, String> q) throws Exception {
		if ("9101".equals(q.get("ActionID"))) {
			String text = q.get("Text") == null ? "" : q.get("Text").trim();
			if (text.length() == 0) {
				return StubServer.status(false, "Write a message first");
			}
			boolean shown = "1".equals(q.get("Public"));
			data.getJSONArray(q.get("Board")).put(new JSONObject().put("Text", text).put("Public", shown));
			return StubServer.status(true, shown ? "Thanks! Your message is on the guestbook." : "Thanks! Your message was sent privately.");
		}
		if ("9102".equals(q.get("ActionID"))) {
			String query = q.get("Q") == null ? "" : q.get("Q");
			JSONArray found = search(data, query);
			if (found.length() == 0) {
				return StubServer.status(false, "Nothing found for \"" + query + "\"");
			}
			JSONObject reply = StubServer.status(true, "").put("Items", found);
			if (found.length() > 1) {
				reply.put("ActionItem", new JSONObject().put("ActionType", 500).put("Title", "Results for " + query)
						.put("ActionParam", "&PageID=search&Q=" + URLEncoder.encode(query, "UTF-8")));
			}
			return reply;
		}
		return null;
	}

	/**
	 * The home menu's items whose title holds text, ignoring case
	 */
	private static JSONArray search(JSONObject data, String text) throws Exception {
		JSONArray found = new JSONArray();
		JSONArray groups = data.getJSONObject("home").getJSONArray("ItemGroups");
		for (int i = 0; text != null && text.length() > 0 && i < groups.length(); i++) {
			JSONArray items = groups.getJSONObject(i).getJSONArray("Items");
			for (int j = 0; j < items.length(); j++) {
				if (items.getJSONObject(j).getString("Title").toLowerCase().contains(text.toLowerCase())) {
					found.put(items.getJSONObject(j));
				}
			}
		}
		return found;
	}
}
