package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * 首页配置: the home menu's item groups, banner, icon and style
 */
public final class HomeConfig {

	/**
	 * 横幅
	 */
	public static final class Banner {

		/**
		 * 颜色值
		 */
		public int color;

		/**
		 * 显示时间, in milliseconds
		 */
		public int delay;
	}

	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;

	/**
	 * 项目组列表 (ItemGroup)
	 */
	public ArrayList itemGroups = new ArrayList();

	/**
	 * 是否隐藏账户
	 */
	public boolean hideAccount;

	/**
	 * 横幅, null when there is none
	 */
	public Banner banner;

	/**
	 * 图标地址, "" when there is none
	 */
	public String iconUrl = "";

	/**
	 * 图标的操作项 (ActionItem)
	 */
	public ArrayList iconItems = new ArrayList();

	/**
	 * 样式
	 */
	public StyleConfig style;

	/**
	 * 启动时打开的项目组, -1 for none
	 */
	public int startGroup = -1;

	/**
	 * 启动时打开的操作项, null for none
	 */
	public ActionItem startItem;

	/**
	 * Whether HTML mode's panels come back when the page is touched
	 */
	public boolean toolbarEnabled;

	/**
	 * The home menu's configuration, once main has shown it
	 */
	public static HomeConfig current;

	public HomeConfig(JsonMap info) throws JsonException {
		this.statusInfo = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		if (this.statusInfo.success) {
			JsonArray groups = info.getArray("ItemGroups");
			for (int i = 0; i < groups.list.size(); i++) {
				ItemGroup group = new ItemGroup();
				group.items = readItems(groups.getObject(i));
				this.itemGroups.add(group);
			}
			this.hideAccount = info.has("HideAccount") ? info.getBoolean("HideAccount") : false;
			if (info.has("Banner")) {
				this.banner = new Banner();
				this.banner.color = Color.parseColor("#" + info.getObject("Banner").getString("Color"));
				this.banner.delay = info.getObject("Banner").getInt("Delay");
			}
			if (info.has("Icon")) {
				this.iconUrl = info.getObject("Icon").getString("Url");
				this.iconItems = readItems(info.getObject("Icon"));
			}
			this.style = new StyleConfig(info.has("Style") ? info.getObject("Style") : null);
			this.startGroup = info.has("StartGroup") ? info.getInt("StartGroup") : -1;
			this.startItem = info.has("StartItem") ? new ActionItem(info.getObject("StartItem")) : null;
			this.toolbarEnabled = info.has("ToolbarEnabled") ? info.getBoolean("ToolbarEnabled") : true;
		}
	}

	static ArrayList readItems(JsonMap info) throws JsonException {
		ArrayList items = new ArrayList();
		if (info.has("Items")) {
			JsonArray array = info.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				items.add(new ActionItem(array.getObject(i)));
			}
		}
		return items;
	}
}
