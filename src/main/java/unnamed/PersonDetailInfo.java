package unnamed;

import java.io.Serializable;

/**
 * 人物详情: the person page's header and item list; either may be null
 */
public final class PersonDetailInfo implements Serializable {

	private static final long serialVersionUID = 8127306574721960931L;

	public PersonHeader header;

	public ItemListInfo itemList;

	public PersonDetailInfo(JsonMap object) throws JsonException {
		this.header = object.has("Header") ? new PersonHeader(object.getObject("Header")) : null;
		this.itemList = object.has("ItemList") ? new ItemListInfo(object.getObject("ItemList")) : null;
	}
}
