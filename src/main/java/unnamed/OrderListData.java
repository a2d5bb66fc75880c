package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's orders (/weshop/order/WsOrderList): its orders (Items, MyOrderEntry, the
 * newest first), its paging (PageInfo) and the screen's title (Title)
 */
public final class OrderListData extends ApiResponse {

	public PageInfo2 paging;

	public ArrayList items = new ArrayList();

	public String title = "";

	public OrderListData(String text) throws JsonException {
		super(text);
		this.paging = new PageInfo2(this.info.has("PageInfo") ? this.info.getObject("PageInfo") : null);
		if (this.status.success) {
			this.title = this.info.getString("Title");
			JsonArray array = this.info.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new MyOrderEntry(array.getObject(i)));
			}
		}
	}
}
