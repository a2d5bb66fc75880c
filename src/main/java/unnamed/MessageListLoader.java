package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

/**
 * Fetches one page of 20 messages on a background thread.
 */
public final class MessageListLoader implements Runnable {
	final WeShopMessageLastListView listView;

	public MessageListLoader(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// The loading flag is set first so the scroll listener won't start a second load
		// meanwhile.
		WeShopMessageLastListView.setLoading(listView,true);
		try {
			WeShopMessageLastListView.setResult(listView,ApiClient.fetchMessageList(WeShopMessageLastListView.getActivity(listView), 20,
					WeShopMessageLastListView.getPage(listView)));
			// A failure of either kind ends the load and steps back to the page before, so that the
			// page loads again; one reported by the server is shown through the handler.
			if (!WeShopMessageLastListView.getResult(listView).status.success) {
				WeShopMessageLastListView.setLoading(listView,false);
				WeShopMessageLastListView.setPage(listView,WeShopMessageLastListView.getPage(listView)-1);
				WeShopMessageLastListView.getHandler(listView).post(new MessageListUpdater(this));
			} else {
				WeShopMessageLastListView.onLoadSuccess(listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMessageLastListView.setLoading(listView,false);
			WeShopMessageLastListView.setPage(listView,WeShopMessageLastListView.getPage(listView)-1);
			WeShopMessageLastListView.getHandler(listView).post(new MessageListErrorCallback(this, e));
		}
	}

}
