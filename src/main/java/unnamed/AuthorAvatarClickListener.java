/*
 * Opens the detail post author's action item in the bind task's activity when the header avatar is
 * tapped.
 */
package unnamed;

import android.view.View;

final class AuthorAvatarClickListener implements View.OnClickListener {
	private DetailBindTask task;

	private Tweet item;

	AuthorAvatarClickListener(DetailBindTask task, Tweet tweet) {
		this.task = task;
		this.item = tweet;
	}

	public final void onClick(View view) {
		ActionHandler.open(this.task.activity, this.item.author.actionItem, null);
	}
}
