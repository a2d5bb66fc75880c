/*
 * Closing the load error dialog finishes the activity of the loader's view, which leaves the
 * detail page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

final class LoadErrorCancelListener implements DialogInterface.OnClickListener {

	private LoadErrorDialog loadErrorDialog;

	LoadErrorCancelListener(LoadErrorDialog loadErrorDialog) {
		this.loadErrorDialog = loadErrorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(loadErrorDialog.loader.view).finish();
	}

}
