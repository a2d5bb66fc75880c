/*
 * Opens the response's second action item in the bind task's activity when the repost area is
 * tapped.
 */
package unnamed;

import android.view.View;

final class SecondLinkClickListener implements View.OnClickListener {
	private DetailBindTask task;

	SecondLinkClickListener(DetailBindTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		ActionHandler.open(this.task.activity, this.task.response.secondAction, null);
	}
}
