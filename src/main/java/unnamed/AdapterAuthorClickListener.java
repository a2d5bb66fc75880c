package unnamed;

import android.view.View;

/**
 * Tapping a row's avatar runs that author's action item.
 */
final class AdapterAuthorClickListener implements View.OnClickListener {
	private CommentAdapter2 adapter3;

	private Tweet item;

	AdapterAuthorClickListener(CommentAdapter2 adapter, Tweet tweet) {
		this.adapter3 = adapter;
		this.item = tweet;
	}

	public final void onClick(View view) {
		ActionHandler.open(this.adapter3.activity, this.item.author.actionItem, null);
	}
}
