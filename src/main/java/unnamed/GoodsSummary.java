/*
 * Maps a goods summary's JSON onto display fields: name, picture, prices kept as strings,
 * promotion type, deal count, status and source. Missing keys fall back to empty strings or 0.
 */
package unnamed;

import java.io.Serializable;

/**
 * 商品摘要
 */
public final class GoodsSummary implements Serializable {
	
	private static final long serialVersionUID = -2655238601227471673L;
	
	/**
	 * 名称
	 */
	public String name = "";
	
	/**
	 * 图片
	 */
	public String picture = "";
	
	/**
	 * 原价
	 */
	public String originalPrice = "";
	
	/**
	 * 促销类型
	 */
	public int promotionType = 0;
	
	/**
	 * 促销价
	 */
	public String promotionPrice = "";
	
	/**
	 * 成交数
	 */
	public int dealNumber = 0;
	
	/**
	 * 状态
	 */
	public String status = "";
	
	/**
	 * 来源
	 */
	public String source = "";
	
	/**
	 * 构造方法
	 */
	public GoodsSummary() {
	}
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public GoodsSummary(JsonMap object) throws JsonException {
		// A null object, like the no-argument constructor, leaves the field initializers' empty
		// and zero values in place.
		if (null != object) {
			this.name = object.has("Name") ? object.getString("Name") : "";
			this.picture = object.has("Picture") ? object.getString("Picture") : "";
			this.originalPrice = object.has("OriginalPrice") ? object.getString("OriginalPrice") : "";
			// Prices stay as the server's text, while the promotion type and deal count are read
			// as integers.
			this.promotionType = object.has("PromotionType") ? object.getInt("PromotionType") : 0;
			this.promotionPrice = object.has("PromotionPrice") ? object.getString("PromotionPrice") : "";
			this.dealNumber = object.has("DealNumber") ? object.getInt("DealNumber") : 0;
			this.status = object.has("Status") ? object.getString("Status") : "";
			this.source = object.has("Source") ? object.getString("Source") : "";
			
			// 运费
			if (object.has("Freight")) {
				object.getString("Freight");
			}
		}
	}
}
