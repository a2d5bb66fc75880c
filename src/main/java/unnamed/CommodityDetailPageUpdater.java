package unnamed;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

/**
 * Runs through the page's UI handler and shows the failed load's status in a dialog.
 */
final class CommodityDetailPageUpdater implements Runnable {
	private StatusInfo result;
	private CommodityDetailPageLoader loader;

	CommodityDetailPageUpdater(CommodityDetailPageLoader loader, StatusInfo statusInfo) {
		this.loader = loader;
		result = statusInfo;
	}

	@Override
	public final void run() {
		loader.view.showStatusDialog(CommodityDetailPageView.getActivity(loader.view), result);
	}
}
