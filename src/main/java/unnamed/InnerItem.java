package unnamed;

import java.io.Serializable;

/**
 * 内部项: the group that a page was opened from, handed on to the page
 */
public final class InnerItem implements Serializable {

	private static final long serialVersionUID = 8342870165245012694L;

	/**
	 * 是否显示组
	 */
	public boolean showGroup;

	/**
	 * 项目组
	 */
	public ItemGroup group;

	/**
	 * 当前项
	 */
	public ActionItem current;

	public InnerItem(boolean showGroup, ItemGroup group, ActionItem current) {
		this.showGroup = showGroup;
		this.group = group;
		this.current = current;
	}
}
