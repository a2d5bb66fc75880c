/*
 * Row click listener that opens its bound action item through ActionHandler with the adapter's
 * context and no inner item.
 */
package unnamed;

import android.view.View;

final class ContentClickListener implements android.view.View.OnClickListener {
	ContentClickListener(ContentAdapter adapter,
			ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionHandler.open(adapter.context, item, null);
	}

	private ContentAdapter adapter;
	private ActionItem item;
}
