package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 页面信息: a page that LoadPageTask2 fetched for an action item ("HtmlPageInfo"), shown by the view
 * of the item's type: the content show's title, subtitle and HTML, the page's actions, and the data
 * of a detail page
 */
public final class PageInfo implements Serializable {

	private static final long serialVersionUID = -3318716036426622453L;

	/**
	 * 状态信息
	 */
	public StatusInfo status;

	/**
	 * 标题
	 */
	public String title = "";

	/**
	 * 副标题
	 */
	public String subtitle = "";

	/**
	 * 内容: the content show's HTML
	 */
	public String html = "";

	/**
	 * 操作项 (ActionItem): what the page's "actionitem:n" links and the action button open
	 */
	public ArrayList actionItems = new ArrayList();

	/**
	 * 数据包: a detail page's data (a post's in response)
	 */
	public DataBundle content;

	/**
	 * A content list's: its tags (ActionItem), items (ContentInfo) and category tiles (GridImageData)
	 */
	public ArrayList categories;

	public ArrayList contentItems;

	public ArrayList gridItems;

	public PageInfo(JsonMap info) throws JsonException {
		this.status = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		this.title = info.has("Title") ? info.getString("Title") : "";
		this.subtitle = info.has("SubTitle") ? info.getString("SubTitle") : "";
		this.html = info.has("Html") ? info.getString("Html") : "";
		if (info.has("ActionItems")) {
			JsonArray array = info.getArray("ActionItems");
			for (int i = 0; i < array.list.size(); i++) {
				this.actionItems.add(new ActionItem(array.getObject(i)));
			}
		}
		this.content = new DataBundle(info);
		this.categories = readList(info, "Categories", 0);
		this.contentItems = readList(info, "ContentItems", 1);
		this.gridItems = readList(info, "GridItems", 2);
	}

	/**
	 * The array under key, as action items (kind 0), content items (1) or category tiles (2)
	 */
	static ArrayList readList(JsonMap info, String key, int kind) throws JsonException {
		ArrayList list = new ArrayList();
		if (!info.has(key)) {
			return list;
		}
		JsonArray array = info.getArray(key);
		for (int i = 0; i < array.list.size(); i++) {
			JsonMap item = array.getObject(i);
			list.add(kind == 0 ? (Object) new ActionItem(item) : kind == 1 ? (Object) new ContentInfo(item) : new GridImageData(item));
		}
		return list;
	}
}
