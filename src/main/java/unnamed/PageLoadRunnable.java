/*
 * Loads the person detail page's data on a worker thread and routes the outcome. A successful page
 * goes to the view's showDetail. A failed status is posted to the UI handler as a status dialog.
 * An exception posts an error dialog that offers retry. The view's loading flag is set before
 * fetching and cleared on success or exception.
 */
package unnamed;

import cn.ralrotra.client2320362.view.PersonDetailPageView;

public final class PageLoadRunnable implements Runnable {
    final PersonDetailPageView view;

    public PageLoadRunnable(PersonDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void run() {
        // A run that starts while the loading flag is set returns without doing anything.
        if (!PersonDetailPageView.isLoading(this.view)) {
        	PersonDetailPageView.setLoading(this.view, true);
            ApiClient.log("AppDebug", "StartLoadingHtml");
            try {
            	// The fetch takes zid, action ID and action parameter from the view's action item,
            	// and also passes the item itself; the other arguments are fixed.
            	PersonDetailPageView.setPageData(this.view, ApiClient.fetchPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getActionItem(this.view).zid, PersonDetailPageView.getActionItem(this.view).actionId, "", PersonDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.view), true));
                ApiClient.log("AppDebug", "EndLoadingHtml");
                if (!PersonDetailPageView.getPageData(this.view).status.success) {
                    final StatusInfo statusInfo = PersonDetailPageView.getPageData(this.view).status;
                    PersonDetailPageView.getUiHandler(this.view).post(new PostLoadedRunnable(this, statusInfo));
                }
                else {
                	// showDetail receives the page's person detail content and is called from this
                	// worker thread.
                	PersonDetailPageView.showDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPageData(this.view).content.personDetail);
                	PersonDetailPageView.setLoading(this.view, false);
                	PersonDetailPageView.getProgressDialog(this.view).dismiss();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            	PersonDetailPageView.setLoading(this.view, false);
            	PersonDetailPageView.getProgressDialog(this.view).dismiss();
                PersonDetailPageView.getUiHandler(this.view).post(new ErrorDialogRunnable3(this, e));
            }
        }
    }
}
