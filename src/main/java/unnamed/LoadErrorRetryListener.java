/*
 * Retry shows the progress dialog again, then runs the view's loader on a new thread; the loader
 * posts its results back through the view's UI handler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog loadErrorDialog;

	LoadErrorRetryListener(LoadErrorDialog loadErrorDialog) {
		this.loadErrorDialog = loadErrorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		CommodityDetailPageView.getProgressDialog(loadErrorDialog.loader.view).show();
		new Thread(CommodityDetailPageView.getLoader(loadErrorDialog.loader.view)).start();
	}
}
