package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

/**
 * Maps a choice in the status dialog to a suggested action or a retry.
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	private StatusInfo result;
	private CommodityDetailPageView view;
	private CharSequence[] items;
	private Context activity;

	public ChoiceDialogListener(CommodityDetailPageView commodityDetailPageView, StatusInfo statusInfo, Context activity,
			CharSequence[] choices) {
		this.view = commodityDetailPageView;
		this.result = statusInfo;
		this.activity = activity;
		this.items = choices;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// suggested actions come first, followed by the retry entry
		if (which < this.result.suggestActions.size()) {
			ActionHandler.open(this.activity, (ActionItem) this.result.suggestActions.get(which), null);
		} else if ((which == this.result.suggestActions.size()) && (!this.result.noRetry)) {
			new Thread(CommodityDetailPageView.getLoader(view)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
