package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import cn.ralrotra.client2320362.R;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 服务器接口: URLs of the app's server, and the app's log
 */
public final class ApiClient {

	private static final String TAG = "Zhui";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	/**
	 * The image at url through the server's image service, scaled to width x height; 0 keeps
	 * that side as it is.
	 */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return AppConfig.getBaseUrl(context, "") + "/utility/ImageShow." + AppConfig.extension + "?U=" + URLEncoder.encode(url)
				+ "&W=" + width + "&H=" + height;
	}

	/**
	 * The module page of dataType with the parameters in params, each beginning with "&"
	 */
	public static ModulePage loadModulePage(Context context, int dataType, String params) throws Exception {
		return fetchModulePage(context, "/module/Page", "&DataType=" + dataType + params);
	}

	/**
	 * The module page at path (without extension) with params; the page keeps both for a refresh.
	 */
	public static ModulePage fetchModulePage(Context context, String path, String params) throws Exception {
		String url = AppConfig.getBaseUrl(context, "") + path + "." + AppConfig.extension + "?" + AppConfig.getCommonParams(context) + params;
		ModulePage page = new ModulePage(new JsonMap(HttpClient.request(context, url, 0, false, true)));
		page.path = path;
		page.params = params;
		return page;
	}

	/**
	 * The page of an action item (/content/Page), which zid, actionId, sourceId and params (each
	 * beginning with "&") name; page is its number, width the space its HTML has; detail is set
	 * for the data of a detail page (types 2, 3, 301), which the server knows by the page itself.
	 * No caller gives query or filter.
	 */
	public static PageInfo fetchPage(Context context, int zid, int actionId, String sourceId, String params, int page, int noOptimize,
			String query, String filter, int width, ActionItem item, boolean detail) throws Exception {
		String url = AppConfig.getBaseUrl(context, item.server) + "/content/Page." + AppConfig.extension + "?" + AppConfig.getCommonParams(context)
				+ "&ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + "&Page=" + page
				+ "&NoOptimize=" + noOptimize + "&Width=" + width + params;
		return new PageInfo(new JsonMap(HttpClient.request(context, url, 0, false, true)));
	}

	/**
	 * Page page of the content list that request names (/content/List): its items, tiles and tags
	 * in a PageInfo; query is a search, none given.
	 */
	public static PageInfo fetchList(Context context, ListRequest request, String query, int page, int noOptimize, int fetchOption) throws Exception {
		ActionItem item = request.item;
		String url = AppConfig.getBaseUrl(context, item.server) + "/content/List." + AppConfig.extension + "?" + AppConfig.getCommonParams(context)
				+ "&ZID=" + item.zid + "&ActionID=" + item.actionId + "&CategoryID=" + URLEncoder.encode(request.categoryId) + "&Page=" + page
				+ "&NoOptimize=" + noOptimize + "&Q=" + URLEncoder.encode(query) + item.actionParam;
		return new PageInfo(new JsonMap(HttpClient.request(context, url, fetchOption, false, true)));
	}

	/**
	 * A page of the comments, or of the reposts, of the post that status stands for
	 * (/content/Comments)
	 */
	public static DataBundle loadDetail(Context context, ActionItem status, int page, boolean reposts) throws Exception {
		String url = AppConfig.getBaseUrl(context, status.server) + "/content/Comments." + AppConfig.extension + "?" + AppConfig.getCommonParams(context)
				+ "&ActionID=" + status.actionId + "&Page=" + page + "&Reposts=" + (reposts ? 1 : 0) + status.actionParam;
		return new DataBundle(new JsonMap(HttpClient.request(context, url, 0, false, true)));
	}

	/**
	 * What a link in a page asks for. "action:" and an action item's JSON opens that item;
	 * "actiongroup:n" gives ACTIONGROUP n; "actionitem:n" gives ACTION n, the page's action n;
	 * "refresh:" and "refresh:<title>|<subtitle>" (URL-encoded) a refresh; "actionitems:n" opens
	 * the home menu's group n as its row does; the WebView loads the other links of the web and the
	 * server.
	 */
	public static UrlResult handleUrl(Context context, String url) {
		UrlResult result = new UrlResult();
		try {
			if (url.startsWith("action:")) {
				ActionHandler.open(context, new ActionItem(URLDecoder.decode(url.substring(7), "UTF-8")), null);
			} else if (url.startsWith("actiongroup:")) {
				result.actionType = UrlActionType.ACTIONGROUP;
				result.actionParam = url.substring(12);
			} else if (url.startsWith("actionitem:")) {
				result.actionType = UrlActionType.ACTION;
				result.actionParam = url.substring(11);
			} else if (url.startsWith("refresh:")) {
				String[] texts = URLDecoder.decode(url.substring(8), "UTF-8").split("\\|", -1);
				result.refresh = true;
				result.title = texts[0];
				result.subtitle = texts.length > 1 ? texts[1] : "";
			} else if (url.startsWith("actionitems:")) {
				int group = Integer.parseInt(url.substring(12));
				ActionHandler.openGroup(context, ((ItemGroup) HomeConfig.current.itemGroups.get(group)).items);
			} else {
				result.loadInWebView = Boolean.valueOf(url.startsWith("http:") || url.startsWith("https:"));
			}
		} catch (Exception e) {
			log("Link not followed: " + url + ": " + e);
		}
		return result;
	}

	/**
	 * The areas under the area parentId of the city tree (1: the provinces)
	 */
	public static CityListResponse fetchCities(Context context, int parentId) throws Exception {
		return new CityListResponse(HttpClient.request(context, userPageUrl(context, "WsCityList", "ParentID=" + parentId), 0, true, false));
	}

	/**
	 * The user's receiver addresses
	 */
	public static ReceiverListInfo getReceiverList(Context context) throws Exception {
		return new ReceiverListInfo(HttpClient.request(context, userPageUrl(context, "WsReceiverList", ""), 0, true, false));
	}

	/**
	 * The URL of the shop's user page /weshop/user/page with query and the common parameters
	 */
	static String userPageUrl(Context context, String page, String query) {
		return shopPageUrl(context, "user/" + page, query);
	}

	/**
	 * The URL of the shop's page /weshop/page with query and the common parameters
	 */
	static String shopPageUrl(Context context, String page, String query) {
		return AppConfig.getBaseUrl(context, "") + "/weshop/" + page + "." + AppConfig.extension + "?" + query + AppConfig.getCommonParams(context);
	}

	/**
	 * The user's orders of type (0: all): page of pageSize, the newest first
	 */
	public static OrderListData fetchOrderList(Context context, int type, int pageSize, int page) throws IOException, JsonException {
		return new OrderListData(HttpClient.request(context, shopPageUrl(context, "order/WsOrderList", "Type=" + type + "&PageSize=" + pageSize + "&Page=" + page), 0,
				true, false));
	}

	/**
	 * The user's latest messages: page of pageSize conversations, the latest first
	 */
	public static MessageLastListResult fetchMessageList(Context context, int pageSize, int page) throws IOException, JsonException {
		return new MessageLastListResult(HttpClient.request(context, userPageUrl(context, "WsMsgLastList", "PageSize=" + pageSize + "&Page=" + page), 0, true, false));
	}

	/**
	 * A conversation's messages (query: "&ToUID=...&ItemId=..."): page of pageSize, the newest first
	 */
	public static MessageListResult fetchMessages(Context context, String query, int pageSize, int page) throws IOException, JsonException {
		return new MessageListResult(new JsonMap(HttpClient.request(context, userPageUrl(context, "WsMsgList", "PageSize=" + pageSize + "&Page=" + page + query), 0, true, false)));
	}

	/**
	 * Posts content as a comment on the shop item itemId (/weshop/item/WsCommentAdd), a reply to
	 * the comment commentId at floor pos when they aren't 0; toUid is the user it is for, extra
	 * more parameters, each beginning with "&"
	 */
	public static CommentResponse postComment(Context context, long itemId, String content, long pos, long commentId, long toUid, String extra)
			throws IOException, JsonException {
		String url = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd." + AppConfig.extension + "?ItemId=" + itemId + "&Content="
				+ URLEncoder.encode(content, "UTF-8") + "&Pos=" + pos + "&CommentId=" + commentId + "&ToUID=" + toUid + extra + AppConfig.getCommonParams(context);
		return new CommentResponse(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * Shows message under title and icon, with OK.
	 */
	public static void showAlert(Context context, String title, String message, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.dialog_ok, null).show();
	}
}
