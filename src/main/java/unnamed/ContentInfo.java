package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 内容信息: an item of a content list (grid cell, gallery image, full-list row, map place, or a
 * banner's goods)
 */
public class ContentInfo implements Serializable {

	private static final long serialVersionUID = -5274631958046618312L;

	public String imageUrl = "";

	public String title = "";

	public String summary = "";

	/**
	 * 来源编号: the image's address on the server, for the image viewer
	 */
	public String sourceId = "";

	/**
	 * What the item opens, and its buttons (ActionItem)
	 */
	public ActionItem action;

	public ArrayList actions = new ArrayList();

	/**
	 * How the gallery shows it; null for the plain image
	 */
	public ContentTemplate template;

	/**
	 * A goods banner's prices
	 */
	public String price = "";

	public String originalPrice = "";

	/**
	 * A place on the map
	 */
	public String address = "";

	public String phone = "";

	public String detail = "";

	public double latitude;

	public double longitude;

	public ContentInfo() {
	}

	public ContentInfo(JsonMap info) throws JsonException {
		this.imageUrl = info.has("ImageUrl") ? info.getString("ImageUrl") : "";
		this.title = info.has("Title") ? info.getString("Title") : "";
		this.summary = info.has("Summary") ? info.getString("Summary") : "";
		this.sourceId = info.has("SourceID") ? info.getString("SourceID") : "";
		this.action = info.has("ActionItem") ? new ActionItem(info.getObject("ActionItem")) : null;
		this.actions = PageInfo.readList(info, "ActionItems", 0);
		this.template = info.has("Template") ? new ContentTemplate(info.getObject("Template")) : null;
		this.price = info.has("Price") ? info.getString("Price") : "";
		this.originalPrice = info.has("OriginalPrice") ? info.getString("OriginalPrice") : "";
		this.address = info.has("Address") ? info.getString("Address") : "";
		this.phone = info.has("Phone") ? info.getString("Phone") : "";
		this.detail = info.has("Detail") ? info.getString("Detail") : "";
		this.latitude = info.has("Latitude") ? Double.parseDouble(info.getString("Latitude")) : 0;
		this.longitude = info.has("Longitude") ? Double.parseDouble(info.getString("Longitude")) : 0;
	}
}
