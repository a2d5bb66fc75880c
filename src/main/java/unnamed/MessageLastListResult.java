package unnamed;

import java.util.ArrayList;

/**
 * The reply of the latest messages: a page of conversations (Items, MessageEntry) and the number
 * of pages (PageInfo)
 */
public final class MessageLastListResult extends ApiResponse {

	public ArrayList items = new ArrayList();

	public int pageCount = 1;

	public MessageLastListResult(String text) throws JsonException {
		super(text);
		if (this.status.success) {
			this.pageCount = new PageInfo2(this.info.has("PageInfo") ? this.info.getObject("PageInfo") : null).totalPages;
			JsonArray array = this.info.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new MessageEntry(array.getObject(i)));
			}
		}
	}
}
