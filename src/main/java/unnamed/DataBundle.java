/*
 * Holds one parsed page reply. Status, paging, object detail, person detail and goods content are
 * each built from their own JSON key, and each is left null when its key is absent.
 */
package unnamed;

import java.io.Serializable;

/**
 * 返回数据包
 */
public final class DataBundle implements Serializable {
	
	private static final long serialVersionUID = 2030016682781373068L;
	
	/**
	 * 状态信息
	 */
	public StatusInfo status;
	
	/**
	 * 页面信息
	 */
	public PageInfo2 page;
	
	/**
	 * 对象信息
	 */
	public DetailResponse response;

	/**
	 * A person page's data, a commodity page's ("PersonDetail", "Goods"); null when absent
	 */
	public PersonDetailInfo personDetail;

	/**
	 * Commodity page data read from the "Goods" key; null when that key is absent.
	 */
	public GoodsDetailBundle content;
	
	/**
	 * 构造方法
	 */
	public DataBundle() {
	}
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public DataBundle(JsonMap object) throws JsonException {
		// A null object leaves every field null, as the no-argument constructor does.
		if (null != object) {
			this.status = object.has("StatusInfo") ? new StatusInfo(object.getObject("StatusInfo")) : null;
			this.page = object.has("PageInfo") ? new PageInfo2(object.getObject("PageInfo")) : null;
			this.response = object.has("CObject") ? new DetailResponse(object.getObject("CObject")) : null;
			this.personDetail = object.has("PersonDetail") ? new PersonDetailInfo(object.getObject("PersonDetail")) : null;
			this.content = object.has("Goods") ? new GoodsDetailBundle(object.getObject("Goods")) : null;
		}
	}
}
