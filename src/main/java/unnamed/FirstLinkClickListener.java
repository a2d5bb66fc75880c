/*
 * Opens the response's first action item in the bind task's activity when the like area is tapped.
 */
package unnamed;

import android.view.View;

final class FirstLinkClickListener implements View.OnClickListener {
	private DetailBindTask task;

	FirstLinkClickListener(DetailBindTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		ActionHandler.open(this.task.activity, this.task.response.firstAction, null);
	}
}
