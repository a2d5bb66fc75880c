/*
 * Opens the reposted post author's action item when the author name in the repost panel is tapped.
 */
package unnamed;

import android.view.View;

final class RetweetNameClickListener implements View.OnClickListener {
	private Tweet item;

	private DetailBindTask task;

	RetweetNameClickListener(DetailBindTask task, Tweet tweet) {
		this.task = task;
		this.item = tweet;
	}

	public final void onClick(View view) {
		ActionHandler.open(this.task.activity, this.item.author.actionItem, null);
	}
}
