package unnamed;

import java.io.Serializable;

/**
 * 商家店铺信息
 */
public final class ShopInfo implements Serializable {
	
	private static final long serialVersionUID = 7124063983099233973L;
	
	/**
	 * 商家标志
	 */
	public String shopLogo = "";
	
	/**
	 * 商家店名
	 */
	public String shopName = "";
	
	/**
	 * 商家评分
	 */
	public String shopScore = "";
	
	/**
	 * 操作项
	 */
	public ActionItem actionItem = new ActionItem();
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public ShopInfo(JsonMap object) throws JsonException {
		// A null object keeps the default ActionItem instance. A non-null object without
		// ActionItem sets actionItem to null, so callers must handle both cases.
		if (null != object) {
			this.shopLogo = object.has("ShopLogo") ? object.getString("ShopLogo") : "";
			this.shopName = object.has("ShopName") ? object.getString("ShopName") : "";
			this.shopScore = object.has("ShopScore") ? object.getString("ShopScore") : "";
			this.actionItem = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
		}
	}
}
