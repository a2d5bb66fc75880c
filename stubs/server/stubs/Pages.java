package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stub server's pages by type (part of the backend stand-in): the seed's "pages" by ActionID,
 * which LoadPageTask2 fetches and the view of the page's type shows.
 */
final class Pages {

	/**
	 * /content/Page?ActionID=: the page
	 */
	static JSONObject page(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject page = data.getJSONObject("pages").optJSONObject(q.get("ActionID"));
		if (page == null) {
			JSONObject reply = StubServer.status(false, "This page is no longer here");
			reply.getJSONObject("StatusInfo").put("NoRetry", false).put("SuggestActionItems",
					new JSONArray().put(new JSONObject().put("ActionType", 0).put("ActionID", 101).put("ZID", 1).put("Title", "News")));
			return reply;
		}
		return new JSONObject(page.toString()).put("StatusInfo", StubServer.status(true, "").get("StatusInfo"));
	}
}
