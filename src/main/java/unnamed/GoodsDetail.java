package unnamed;

import java.io.Serializable;

/**
 * 商品详情按钮: the commodity page's detail button and its action
 */
public final class GoodsDetail implements Serializable {

	private static final long serialVersionUID = 1742866209443151530L;

	/**
	 * null: no button
	 */
	public PromotionInfo promotion;

	public ActionItem action;

	public GoodsDetail(JsonMap object) throws JsonException {
		if (null != object) {
			this.promotion = object.has("Promotion") ? new PromotionInfo(object.getObject("Promotion")) : null;
			this.action = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
		}
	}
}
