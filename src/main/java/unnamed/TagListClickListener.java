/*
 * Handles a tap on one tag in the adapter's list: it marks that tag's action item as the grid's
 * selection, then reloads the grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.CListGridView;

final class TagListClickListener implements View.OnClickListener {
	private TagListAdapter adapter;
	private ActionItem item;

	TagListClickListener(TagListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CListGridView.setSelectedItem(this.adapter.grid, this.item);
		CListGridView.reload(this.adapter.grid);
	}
}
