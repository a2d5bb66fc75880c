package unnamed;

/**
 * What a content list asks the server for: the list of an action item, and the category picked
 * (a tile's or a tag's), "" for all
 */
public final class ListRequest {

	public ActionItem item;

	public String categoryId = "";

	public ListRequest(ActionItem item) {
		this.item = item;
	}
}
