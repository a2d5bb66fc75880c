/*
 * Maps the owning shop's JSON onto its logo, name, score and action item.
 */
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
	public String logo = "";
	
	/**
	 * 商家店名
	 */
	public String name = "";
	
	/**
	 * 商家评分
	 */
	public String icon = "";
	
	/**
	 * 操作项
	 */
	public ActionItem action = new ActionItem();
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public ShopInfo(JsonMap object) throws JsonException {
		if (null != object) {
			this.logo = object.has("ShopLogo") ? object.getString("ShopLogo") : "";
			this.name = object.has("ShopName") ? object.getString("ShopName") : "";
			// icon holds the ShopScore value as text.
			this.icon = object.has("ShopScore") ? object.getString("ShopScore") : "";
			// As in RelatedGoods, a missing ActionItem sets action to null rather than keeping the
			// empty default.
			this.action = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
		}
	}
}
