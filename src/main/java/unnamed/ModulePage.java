package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 模块页: a module page from the server, shown by ModulePageView: its HTML, or its native content
 * (background colour, the HTML at url, its groups of actions), or an action form (ActionView) when
 * it has content items
 */
public final class ModulePage implements Serializable {

	private static final long serialVersionUID = 2962203457871635640L;

	/**
	 * 状态信息
	 */
	public StatusInfo status;

	/**
	 * HTML, "" for native content
	 */
	public String html = "";

	/**
	 * 背景颜色, 0 keeps the view's own
	 */
	public int backgroundColor;

	/**
	 * Address of HTML shown as native text, "" for none
	 */
	public String url = "";

	/**
	 * 项目组 (ItemGroupInfo): the page's buttons
	 */
	public ArrayList groups = new ArrayList();

	/**
	 * 内容项 (ContentItem): the form's fields
	 */
	public ArrayList contentItems = new ArrayList();

	/**
	 * Parameters the form's actions carry, each beginning with "&"
	 */
	public String extra = "";

	/**
	 * Where the page was fetched, for a refresh
	 */
	public String path = "";

	public String params = "";

	public ModulePage(JsonMap info) throws JsonException {
		this.status = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.html = info.has("Html") ? info.getString("Html") : "";
			this.backgroundColor = info.has("BackgroundColor") ? Color.parseColor("#" + info.getString("BackgroundColor")) : 0;
			this.url = info.has("Url") ? info.getString("Url") : "";
			this.extra = info.has("Extra") ? info.getString("Extra") : "";
			if (info.has("Groups")) {
				JsonArray array = info.getArray("Groups");
				for (int i = 0; i < array.list.size(); i++) {
					this.groups.add(new ItemGroupInfo(array.getObject(i)));
				}
			}
			if (info.has("ContentItems")) {
				JsonArray array = info.getArray("ContentItems");
				for (int i = 0; i < array.list.size(); i++) {
					this.contentItems.add(new ContentItem(array.getObject(i)));
				}
			}
		}
	}
}
