package stubs;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * The stub server's pages by type (part of the backend stand-in): the seed's "pages" by ActionID,
 * which LoadPageTask2 fetches and the view of the page's type shows; a content page's HTML for the
 * links that load in place; a post's comments and reposts, a page at a time; the web pages and
 * downloads of the seed's "web" for the inner web view and HTML mode.
 */
final class Pages {

	/**
	 * Comments or reposts in a page
	 */
	static final int PAGE_SIZE = 2;

	/**
	 * /content/Page?ActionID=: the page; a post's with the first page of its comments and reposts
	 */
	static JSONObject page(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject page = data.getJSONObject("pages").optJSONObject(q.get("ActionID"));
		if (page == null) {
			JSONObject reply = StubServer.status(false, "This page is no longer here");
			reply.getJSONObject("StatusInfo").put("NoRetry", false).put("SuggestActionItems",
					new JSONArray().put(new JSONObject().put("ActionType", 0).put("ActionID", 101).put("ZID", 1).put("Title", "News")));
			return reply;
		}
		JSONObject reply = new JSONObject(page.toString()).put("StatusInfo", StubServer.status(true, "").get("StatusInfo"));
		JSONObject post = reply.optJSONObject("CObject");
		if (post != null) {
			post.put("Status", new JSONObject().put("ActionItem", new JSONObject().put("ActionType", 3).put("ActionID", Integer.parseInt(q.get("ActionID")))));
			post.put("Comments", slice(post.getJSONArray("Comments"), 1));
			post.put("Reposts", slice(post.getJSONArray("Reposts"), 1));
		}
		return reply;
	}

	/**
	 * /content/Comments?ActionID=&Page=&Reposts=: a page of the post's comments, or of its reposts
	 */
	static JSONObject comments(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject page = data.getJSONObject("pages").optJSONObject(q.get("ActionID"));
		if (page == null) {
			return StubServer.status(false, "This post is no longer here");
		}
		String list = "1".equals(q.get("Reposts")) ? "Reposts" : "Comments";
		int number = Integer.parseInt(q.get("Page"));
		return StubServer.status(true, "").put("PageInfo", new JSONObject().put("CurrentPage", number))
				.put("CObject", new JSONObject().put(list, slice(page.getJSONObject("CObject").getJSONArray(list), number)));
	}

	/**
	 * Page number of items, with an empty NextPage when another follows
	 */
	private static JSONObject slice(JSONArray items, int number) throws Exception {
		JSONArray slice = new JSONArray();
		for (int i = (number - 1) * PAGE_SIZE; i < items.length() && i < number * PAGE_SIZE; i++) {
			slice.put(items.get(i));
		}
		JSONObject list = new JSONObject().put("Items", slice);
		return items.length() > number * PAGE_SIZE ? list.put("NextPage", new JSONObject()) : list;
	}

	/**
	 * /content/Html?ActionID=: a content page's HTML
	 */
	static byte[] html(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject page = data.getJSONObject("pages").optJSONObject(q.get("ActionID"));
		return (page == null ? "<p>This page is no longer here</p>" : page.getString("Html")).getBytes("UTF-8");
	}

	/**
	 * /web/name: the page name of the seed's web "Pages", or its file name of "Files" as a download
	 */
	static void web(HttpExchange exchange, JSONObject data, String name) throws Exception {
		JSONObject web = data.getJSONObject("web");
		if (web.getJSONObject("Files").has(name)) {
			exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + name);
			StubServer.send(exchange, 200, "application/octet-stream", web.getJSONObject("Files").getString(name).getBytes("UTF-8"));
		} else if (web.getJSONObject("Pages").has(name)) {
			StubServer.send(exchange, 200, "text/html; charset=utf-8", web.getJSONObject("Pages").getString(name).getBytes("UTF-8"));
		} else {
			throw new FileNotFoundException("No page " + name);
		}
	}
}
