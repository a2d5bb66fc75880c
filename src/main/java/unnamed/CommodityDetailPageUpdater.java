/*
 * Runs on the UI handler to show the status dialog for a failed page result, using the activity of
 * the loader's view.
 */
package unnamed;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

final class CommodityDetailPageUpdater implements Runnable {
	private StatusInfo result;
	private CommodityDetailPageLoader loader;

	CommodityDetailPageUpdater(CommodityDetailPageLoader loader, StatusInfo result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		loader.view.showStatusDialog(CommodityDetailPageView.getActivity(loader.view), result);
	}
}
