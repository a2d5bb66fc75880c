/*
 * Click listener that opens an action and, for type 402 or for mode 1 with subtype 4, removes the
 * content entry from the full list view and rebuilds its adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.CListFullView;

final class RemoveItemClickListener implements android.view.View.OnClickListener {
	RemoveItemClickListener(ContentAdapterHolder adapter,
			ActionItem action, ContentInfo info) {
		this.adapter = adapter;
		this.action = action;
		this.info = info;
	}

	public final void onClick(View view) {
		ActionHandler.open(adapter.context, action, null);
		if (action.type == 402 || (action.mode == 1 && action.subType == 4)) {
			CListFullView.getItems(adapter.fullView).remove(info);
			// A new adapter is set so the list redraws without the removed entry.
			CListFullView.getListView(adapter.fullView).setAdapter(
					new ContentAdapterHolder(adapter.fullView, adapter.context));
		}
	}

	private ActionItem action;
	private ContentAdapterHolder adapter;
	private ContentInfo info;
}
