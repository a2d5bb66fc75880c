/*
 * Click listener that opens the action attached to a content item, using the adapter's context and
 * no inner item.
 */
package unnamed;

import android.view.View;

final class ShareClickListener2 implements android.view.View.OnClickListener {

	ShareClickListener2(ContentAdapterHolder adapter,
			ContentInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionHandler.open(adapter.context, item.action, null);
	}

	private ContentAdapterHolder adapter;
	private ContentInfo item;
}
