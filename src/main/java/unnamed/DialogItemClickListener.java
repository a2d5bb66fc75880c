/*
 * Handles a pick in the options dialog for a failed status. Entries before the suggested-action
 * count open that action, the entry right after them restarts the view's load runnable on a new
 * thread unless noRetry is set, and any later entry does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
	private WeiboDetailPageView view;

	private CharSequence[] items;

	private StatusInfo status;

	private Context context;

	public DialogItemClickListener(WeiboDetailPageView view, StatusInfo status, Context context, CharSequence[] items) {
		this.view = view;
		this.status = status;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Example: with two suggested actions, picks 0 and 1 open those actions and pick 2 retries
		// the load.
		if (which < this.status.suggestActions.size()) {
			ActionHandler.open(this.context, (ActionItem) this.status.suggestActions.get(which), null);
		} else if (which != this.status.suggestActions.size() || this.status.noRetry) {
			CharSequence[] charSequences = this.items;
		} else {
			new Thread(WeiboDetailPageView.getLoadRunnable(this.view)).start();
		}
	}
}
