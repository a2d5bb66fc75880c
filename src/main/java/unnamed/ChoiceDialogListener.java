/*
 * Handles a click in a choice dialog built from a StatusInfo: the item index either opens one of
 * the suggested actions or retries by running the page loader again on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	private StatusInfo result;
	private CommodityDetailPageView view;
	private CharSequence[] items;
	private Context activity;

	public ChoiceDialogListener(CommodityDetailPageView view, StatusInfo result, Context activity,
			CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// suggested actions come first, followed by the retry entry
		if (which < this.result.suggestActions.size()) {
			ActionHandler.open(this.activity, (ActionItem) this.result.suggestActions.get(which), null);
		} else if ((which == this.result.suggestActions.size()) && (!this.result.noRetry)) {
			// With two suggestions and retry allowed, index 2 lands here; when noRetry is true,
			// that index falls through to the last branch instead.
			new Thread(CommodityDetailPageView.getLoader(view)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
