package unnamed;

import java.io.Serializable;

/**
 * 商品项目: a product that messages and lists refer to by its id
 */
public final class ProductItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 商品编号
	 */
	public long id;

	/**
	 * 图片
	 */
	public String image = "";

	/**
	 * 名称
	 */
	public String name = "";

	/**
	 * 详情
	 */
	public String detail = "";

	public ProductItem(JsonMap object) throws JsonException {
		this.id = object.getLong("ItemID");
		this.image = object.has("Image") ? object.getString("Image") : "";
		this.name = object.has("Name") ? object.getString("Name") : "";
		this.detail = object.has("Detail") ? object.getString("Detail") : "";
	}
}
