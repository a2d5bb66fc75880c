package unnamed;

import cn.ralrotra.client2320362.view.ActionView;

/**
 * Fetches an action form again on a worker thread: the form shows what the server has now, a
 * failed status its choices, an exception its message with Retry and Close (DialogOwner).
 */
public final class ActionLoadRunnable implements Runnable {

	final ActionView view;

	public ActionLoadRunnable(ActionView view) {
		this.view = view;
	}

	public final void run() {
		try {
			ModulePage old = ActionView.getPageData(this.view);
			final ModulePage page = ApiClient.fetchModulePage(ActionView.getActivity(this.view), old.path, old.params);
			ActionHandler.handler.post(new Runnable() {
				public void run() {
					ActionView.getProgressDialog(view).dismiss();
					if (page.status.success) {
						view.show(page);
					} else {
						view.handleStatus(ActionView.getActivity(view), page.status);
					}
				}
			});
		} catch (Exception e) {
			ActionView.getProgressDialog(this.view).dismiss();
			ActionHandler.handler.post(new DialogOwner(this, e));
		}
	}
}
