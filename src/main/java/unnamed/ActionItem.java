package unnamed;

import java.io.Serializable;

/**
 * 操作项: what a tap opens, by its type; parsed from the server's JSON
 */
public final class ActionItem implements Serializable {

	private static final long serialVersionUID = 5212968360217749154L;

	/**
	 * 操作类型 (0 content, 2 commodity, 3 post, 301 person, ...)
	 */
	public int type;

	/**
	 * 操作编号
	 */
	public int actionId;

	/**
	 * 追的编号
	 */
	public int zid;

	/**
	 * 来源编号
	 */
	public String sourceId;

	/**
	 * 参数, each beginning with "&"
	 */
	public String actionParam = "";

	/**
	 * 标题
	 */
	public String title = "";

	/**
	 * 图标地址
	 */
	public String iconUrl = "";

	/**
	 * 数据类型
	 */
	public int dataType;

	/**
	 * 服务器, "" for the app's own
	 */
	public String server = "";

	/**
	 * 读取选项
	 */
	public int fetchOption;

	/**
	 * 保留历史
	 */
	public boolean keepHistory;

	/**
	 * 结果对话框的后续操作
	 */
	public int hideText;

	/**
	 * 显示模式
	 */
	public int displayMode;

	/**
	 * 标签类型 (10 new, 11 hot)
	 */
	public int tagType;

	/**
	 * 项目类型
	 */
	public int itemType;

	/**
	 * 模式
	 */
	public int mode;

	/**
	 * 子类型
	 */
	public int subType;

	/**
	 * 是否默认
	 */
	public boolean isDefault;

	/**
	 * 是否可用
	 */
	public boolean enabled = true;

	/**
	 * 本地项目, made by the app itself
	 */
	public boolean localItem;

	/**
	 * 数量限制
	 */
	public int limit;

	/**
	 * 筛选
	 */
	public String filter = "";

	public ActionItem() {
	}

	/**
	 * @param text the item as JSON text; "" gives an empty item
	 */
	public ActionItem(String text) throws JsonException {
		this(text.length() == 0 ? null : new JsonMap(text));
	}

	public ActionItem(JsonMap info) throws JsonException {
		if (null != info) {
			this.type = info.has("ActionType") ? info.getInt("ActionType") : 0;
			this.actionId = info.has("ActionID") ? info.getInt("ActionID") : 0;
			this.zid = info.has("ZID") ? info.getInt("ZID") : 0;
			this.sourceId = info.has("SourceID") ? info.getString("SourceID") : null;
			this.actionParam = info.has("ActionParam") ? info.getString("ActionParam") : "";
			this.title = info.has("Title") ? info.getString("Title") : "";
			this.iconUrl = info.has("IconUrl") ? info.getString("IconUrl") : "";
			this.dataType = info.has("DataType") ? info.getInt("DataType") : 0;
			this.server = info.has("Server") ? info.getString("Server") : "";
			this.fetchOption = info.has("FetchOption") ? info.getInt("FetchOption") : 0;
			this.keepHistory = info.has("KeepHistory") ? info.getBoolean("KeepHistory") : false;
			this.hideText = info.has("HideText") ? info.getInt("HideText") : 0;
			this.displayMode = info.has("DisplayMode") ? info.getInt("DisplayMode") : 0;
			this.tagType = info.has("TagType") ? info.getInt("TagType") : 0;
			this.itemType = info.has("ItemType") ? info.getInt("ItemType") : 0;
			this.mode = info.has("Mode") ? info.getInt("Mode") : 0;
			this.subType = info.has("SubType") ? info.getInt("SubType") : 0;
			this.isDefault = info.has("IsDefault") ? info.getBoolean("IsDefault") : false;
		}
	}
}
