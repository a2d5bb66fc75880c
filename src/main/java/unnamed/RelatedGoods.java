/*
 * Parses one related-goods entry: the picture, the sell price kept as text, and an action item.
 */
package unnamed;

import java.io.Serializable;

/**
 * 关联商品
 */
public final class RelatedGoods implements Serializable {
	
	private static final long serialVersionUID = -6976089373959326906L;
	
	/**
	 * 图片
	 */
	public String picture = "";
	
	/**
	 * 售价
	 */
	public String sellPrice = "";
	
	/**
	 * 操作项
	 */
	public ActionItem actionItem = new ActionItem();
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public RelatedGoods(JsonMap object) throws JsonException {
		if (null != object) {
			this.picture = object.has("Picture") ? object.getString("Picture") : "";
			this.sellPrice = object.has("SellPrice") ? object.getString("SellPrice") : "";
			// actionItem is replaced by null when ActionItem is missing, even though its
			// initializer gives an empty instance for a null object.
			this.actionItem = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
		}
	}
}
