/*
 * Holder pairing a content item with its view and position, plus a child list that stays null
 * until a caller assigns it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ItemHolder {

	public ItemHolder(ContentItem item, View view, int position) {
		this.item = item;
		this.view = view;
		this.position = position;
	}

	public ContentItem item;
	public View view;
	public int position;
	public ArrayList children;
}
