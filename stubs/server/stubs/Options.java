package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stub server's part for the options screen and its notifications (part of the backend
 * stand-in): the app's latest version, and the shop's articles newer than the app last saw.
 */
final class Options {

	/**
	 * /utility/Update: the latest version, its notes and where to download it
	 */
	static JSONObject update(JSONObject data) throws Exception {
		JSONObject update = data.optJSONObject("update");
		if (update == null) {
			return StubServer.status(false, "No update information for this app");
		}
		return StubServer.status(true, "").put("VersionName", update.getString("VersionName"))
				.put("Comment", update.getString("Comment")).put("DownURL", update.getString("DownURL"));
	}

	/**
	 * /content/NewCheck?LastID=: how many articles came after LastID, the newest one's id and text
	 */
	static JSONObject newCheck(JSONObject data, Map<String, String> q) throws Exception {
		String last = q.get("LastID");
		long lastId = last == null || last.length() == 0 ? 0 : Long.parseLong(last);
		JSONArray articles = data.getJSONArray("articles");
		JSONObject newest = null;
		int count = 0;
		for (int i = 0; i < articles.length(); i++) {
			JSONObject article = articles.getJSONObject(i);
			if (article.getLong("ID") > lastId) {
				count++;
				if (newest == null || article.getLong("ID") > newest.getLong("ID")) {
					newest = article;
				}
			}
		}
		JSONObject reply = StubServer.status(true, "").put("NewCount", count);
		if (newest != null) {
			reply.put("NewLastID", String.valueOf(newest.getLong("ID"))).put("NewContent", newest.getString("Content"));
		}
		return reply;
	}
}
