/*
 * Opens the row author's action item through ActionHandler in the adapter's activity when a
 * comment list row's name is tapped.
 */
package unnamed;

import android.view.View;

final class AdapterNameClickListener implements View.OnClickListener {
	private CommentAdapter2 adapter;

	private Tweet item;

	AdapterNameClickListener(CommentAdapter2 adapter, Tweet tweet) {
		this.adapter = adapter;
		this.item = tweet;
	}

	public final void onClick(View view) {
		ActionHandler.open(this.adapter.activity, this.item.author.actionItem, null);
	}
}
