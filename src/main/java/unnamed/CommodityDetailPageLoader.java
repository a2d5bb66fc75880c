/*
 * Loads the detail page data while guarding with the view's loading flag: it sets the flag,
 * fetches the page for the view's action item, and on success passes the content to setUI and
 * dismisses the progress dialog. A failed status is posted to the UI handler as a status dialog.
 * Any exception clears the flag, dismisses progress and posts an error dialog that offers a retry.
 */
package unnamed;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

public final class CommodityDetailPageLoader implements Runnable {
	final CommodityDetailPageView view;

	public CommodityDetailPageLoader(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		StatusInfo status;
		// A run that starts while the flag is set does nothing.
		if (!CommodityDetailPageView.isLoading(view)) {

			CommodityDetailPageView.setLoading(view, true);
			ApiClient.log("AppDebug", "StartLoadingHtml");

			try {
				CommodityDetailPageView.setPageResult(view, ApiClient.fetchPage(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getActionItem(view).zid,
						CommodityDetailPageView.getActionItem(view).actionId, "", CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200,
						CommodityDetailPageView.getActionItem(view), true));
				ApiClient.log("AppDebug", "EndLoadingHtml");
				if (!CommodityDetailPageView.getPageResult(view).status.success) {
					status = CommodityDetailPageView.getPageResult(this.view).status;
					// Dialog work is posted to the UI handler because the retry paths run this
					// loader on a new thread.
					CommodityDetailPageView.getUiHandler(view).post(new CommodityDetailPageUpdater(this, status));
					return;
				}
				view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getPageResult(view).content.content);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
			} catch (Exception e) {
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getUiHandler(view).post(new LoadErrorDialog(this, e));
			}
		}
	}
}
