package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ItemHolder {

	public ItemHolder(ContentItem contentitem, View view1, int i) {
		item = contentitem;
		view = view1;
		position = i;
	}

	public ContentItem item;
	public View view;
	public int position;
	public ArrayList children;
}
