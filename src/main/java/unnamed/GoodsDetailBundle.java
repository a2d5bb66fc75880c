/*
 * Assembles a goods detail page from JSON: the goods info, remarks, owning shop and detail parts,
 * plus a list of related goods with one entry per array element.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情数据包
 */
public final class GoodsDetailBundle implements Serializable {
	
	private static final long serialVersionUID = -4076955828714132002L;
	
	/**
	 * 商品信息
	 */
	public GoodsInfo goodsInfo = null;
	
	/**
	 * 备注列表
	 */
	public GoodsRemark remarkList = null;
	
	/**
	 * 拥有者店铺
	 */
	public ShopInfo ownerShop = null;
	
	/**
	 * 商品详情
	 */
	public GoodsDetail goodsDetail = null;
	
	/**
	 * 关联的商品
	 */
	public ArrayList relateGoods = new ArrayList();
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public GoodsDetailBundle(JsonMap object) throws JsonException {
		if (null != object) {
			// Each part is always constructed, with null passed for a missing key, so these four
			// fields are non-null whenever object was non-null; GoodsRemark and ShopInfo then keep
			// their defaults.
			this.goodsInfo = new GoodsInfo(object.has("GoodsInfo") ? object.getObject("GoodsInfo") : null);
			this.remarkList = new GoodsRemark(object.has("RemarkList") ? object.getObject("RemarkList") : null);
			this.ownerShop = new ShopInfo(object.has("OwnerShop") ? object.getObject("OwnerShop") : null);
			this.goodsDetail = new GoodsDetail(object.has("GoodsDetail") ? object.getObject("GoodsDetail") : null);
			if (object.has("RelateGoodList")) {
				JsonArray array = object.getArray("RelateGoodList");
				// The size is read once before the loop; a missing RelateGoodList leaves
				// relateGoods as the empty list.
				for (int i = 0, size = array.list.size(); i < size; i++) {
					this.relateGoods.add(new RelatedGoods(array.getObject(i)));
				}
			}
		}
	}
}
