package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * The stub server's content lists (part of the backend stand-in): the seed's "lists" by ActionID,
 * a page at a time, with their tags ("Categories"), a grid's category tiles ("Tiles", shown until
 * a category is picked) or topics ("Topics", on every page), and the drop of a list's item.
 */
final class Lists {

	/**
	 * /content/List?ActionID=&CategoryID=&Page=: the items of the category (all without one), in
	 * pages of the list's PageSize
	 */
	static JSONObject list(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject list = data.getJSONObject("lists").optJSONObject(q.get("ActionID"));
		if (list == null) {
			JSONObject reply = StubServer.status(false, "This list is no longer here");
			reply.getJSONObject("StatusInfo").put("NoRetry", false).put("SuggestActionItems",
					new JSONArray().put(new JSONObject().put("ActionType", 0).put("ActionID", 101).put("ZID", 1).put("Title", "News")));
			return reply;
		}
		String category = q.get("CategoryID") == null ? "" : q.get("CategoryID");
		boolean tiles = list.has("Tiles") && category.length() == 0;
		JSONArray items = new JSONArray();
		JSONArray all = list.getJSONArray("Items");
		for (int i = 0; i < all.length() && !tiles; i++) {
			if (category.length() == 0 || category.equals(all.getJSONObject(i).optString("CategoryID"))) {
				items.put(all.get(i));
			}
		}
		int size = list.optInt("PageSize", 100);
		int number = Integer.parseInt(q.get("Page"));
		JSONArray page = new JSONArray();
		for (int i = (number - 1) * size; i < items.length() && i < number * size; i++) {
			page.put(items.get(i));
		}
		return StubServer.status(true, "").put("Title", list.optString("Title")).put("SubTitle", list.optString("SubTitle"))
				.put("ActionItems", list.optJSONArray("ActionItems")).put("Categories", list.optJSONArray("Categories"))
				.put("GridItems", tiles ? list.get("Tiles") : list.optJSONArray("Topics")).put("ContentItems", page)
				.put("PageInfo", new JSONObject().put("CurrentPage", number).put("TotalPages", Math.max(1, (items.length() + size - 1) / size)));
	}

	/**
	 * /action/Result?ActionID=9201&SourceID=: the list's item of that ID dropped
	 */
	static JSONObject drop(JSONObject data, Map<String, String> q) throws Exception {
		if (!"9201".equals(q.get("ActionID"))) {
			return null;
		}
		JSONObject lists = data.getJSONObject("lists");
		for (Iterator keys = lists.keys(); keys.hasNext();) {
			JSONArray items = lists.getJSONObject((String) keys.next()).getJSONArray("Items");
			for (int i = 0; i < items.length(); i++) {
				if (items.getJSONObject(i).optString("ID").equals(q.get("SourceID"))) {
					items.remove(i);
					return StubServer.status(true, "Removed from the list");
				}
			}
		}
		return StubServer.status(false, "That item was removed already");
	}
}
