package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 项目组: the action items of one home menu entry
 */
public final class ItemGroup implements Serializable {

	private static final long serialVersionUID = -6473125620937180523L;

	/**
	 * 操作项列表
	 */
	public ArrayList items = new ArrayList();
}
