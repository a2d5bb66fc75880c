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
	}
}
