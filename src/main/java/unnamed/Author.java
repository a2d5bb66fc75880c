package unnamed;

import java.io.Serializable;

/**
 * 作者: the writer of a post or comment, and the person of a person page with three of the goods
 * they offer
 */
public final class Author implements Serializable {

	private static final long serialVersionUID = -5040496829130470915L;

	/**
	 * 名字
	 */
	public String name = "";

	/**
	 * 头像, and the small one of a comment row
	 */
	public String avatarUrl = "";

	public String smallAvatarUrl = "";

	/**
	 * 操作项: what a tap on the author opens
	 */
	public ActionItem actionItem;

	/**
	 * 突出显示: the person's badge
	 */
	public boolean highlighted;

	/**
	 * The person's second and third lines
	 */
	public String secondLine = "";

	public String thirdLine = "";

	/**
	 * 商品 (RelatedGoods): the person's three goods tiles
	 */
	public RelatedGoods firstGoods;

	public RelatedGoods secondGoods;

	public RelatedGoods thirdGoods;

	public Author(JsonMap object) throws JsonException {
		this.name = object.has("Name") ? object.getString("Name") : "";
		this.avatarUrl = object.has("Avatar") ? object.getString("Avatar") : "";
		this.smallAvatarUrl = object.has("SmallAvatar") ? object.getString("SmallAvatar") : "";
		this.actionItem = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
		this.highlighted = object.has("Highlighted") && object.getBoolean("Highlighted");
		this.secondLine = object.has("SecondLine") ? object.getString("SecondLine") : "";
		this.thirdLine = object.has("ThirdLine") ? object.getString("ThirdLine") : "";
		this.firstGoods = new RelatedGoods(object.has("FirstGoods") ? object.getObject("FirstGoods") : null);
		this.secondGoods = new RelatedGoods(object.has("SecondGoods") ? object.getObject("SecondGoods") : null);
		this.thirdGoods = new RelatedGoods(object.has("ThirdGoods") ? object.getObject("ThirdGoods") : null);
	}
}
