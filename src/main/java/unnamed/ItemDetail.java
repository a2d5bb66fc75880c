package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop item's detail (/weshop/item/WsItemDetails), the "WeShopItemInfo" that its page shows:
 * the item, its first comments, and its shop's part (the seller's info, the shop's tiles and
 * pictures)
 */
public final class ItemDetail implements Serializable {

	private static final long serialVersionUID = 3090715123652186411L;

	public StatusInfo status;

	public Item item;

	public Comments comments;

	public Info info;

	/**
	 * The shop's tiles (ShopItem)
	 */
	public ArrayList items = new ArrayList();

	/**
	 * The shop's pictures
	 */
	public String[] pictures = new String[0];

	public ItemDetail(String text) throws JsonException {
		JsonMap object = new JsonMap(text);
		this.status = new StatusInfo(object.has("StatusInfo") ? object.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.item = new Item(object.getObject("Item"));
			this.comments = new Comments(object.getObject("Comments"));
			this.info = new Info(object.getObject("Info"));
			JsonArray array = object.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new ShopItem(array.getObject(i)));
			}
			this.pictures = (String[]) strings(object.getArray("Pictures")).toArray(new String[0]);
		}
	}

	static ArrayList strings(JsonArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.list.size(); i++) {
			list.add(String.valueOf(array.list.get(i)));
		}
		return list;
	}

	/**
	 * 商品: its pictures, price and stock, and who favourited it (the newest six)
	 */
	public static final class Item implements Serializable {

		public long itemId;

		public long groupId;

		public String title;

		/**
		 * The text of the detail panel
		 */
		public String detail;

		public Price priceInfo;

		public int stock;

		public ArrayList pictures;

		public boolean favorited;

		public int favoriteCount;

		/**
		 * FavoriteUser, the newest first
		 */
		public ArrayList favoriteUsers = new ArrayList();

		Item(JsonMap object) throws JsonException {
			this.itemId = object.getLong("ItemId");
			this.groupId = object.getLong("GroupId");
			this.title = object.getString("Title");
			this.detail = object.getString("Detail");
			this.priceInfo = new Price(object.getObject("PriceInfo"));
			this.stock = object.getInt("Stock");
			this.pictures = strings(object.getArray("Pictures"));
			this.favorited = object.getBoolean("Favorited");
			this.favoriteCount = object.getInt("FavCount");
			JsonArray array = object.getArray("FavUsers");
			for (int i = 0; i < array.list.size(); i++) {
				this.favoriteUsers.add(new FavoriteUser(array.getObject(i)));
			}
		}
	}

	/**
	 * 价格: the unit price and its currency sign
	 */
	public static final class Price implements Serializable {

		public String symbol;

		public double price;

		Price(JsonMap object) throws JsonException {
			this.symbol = object.getString("Symbol");
			this.price = Double.parseDouble(object.getString("Price"));
		}
	}

	/**
	 * The first comments (CommentItem), the newest first, and the action of them all
	 */
	public static final class Comments implements Serializable {

		public ArrayList list = new ArrayList();

		public ActionItem action;

		Comments(JsonMap object) throws JsonException {
			JsonArray array = object.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.list.add(new CommentItem(array.getObject(i)));
			}
			this.action = new ActionItem(object.getObject("ActionItem"));
		}
	}

	/**
	 * The seller: its user id, its phone (a tel: link) and the buy link (an action item's JSON)
	 */
	public static final class Info implements Serializable {

		public long id;

		public String phone;

		public String link;

		Info(JsonMap object) throws JsonException {
			this.id = object.getLong("Id");
			this.phone = object.getString("Phone");
			this.link = object.getString("Link");
		}
	}
}
