package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's promotions in the checkout: the coupon taken off its total, and the promotions' names
 */
public final class CartPromotion implements Serializable {

	/**
	 * The coupon's amount
	 */
	public CostInfo coupon;

	/**
	 * The user has coupons for the shop
	 */
	public boolean hasCoupon;

	/**
	 * The promotions (PromotionItem)
	 */
	public ArrayList items = new ArrayList();

	public CartPromotion(JsonMap object) throws JsonException {
		this.coupon = object.has("Coupon") ? new CostInfo(object.getObject("Coupon")) : null;
		this.hasCoupon = object.has("HasCoupon") && object.getBoolean("HasCoupon");
		JsonArray items = object.getArray("Items");
		for (int i = 0; i < items.list.size(); i++) {
			this.items.add(new PromotionItem(items.getObject(i)));
		}
	}
}
