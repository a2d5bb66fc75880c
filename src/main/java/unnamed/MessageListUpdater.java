/*
 * Posted when the server reports a failed message fetch. It shows the stored result's return code
 * through the list view's error display.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

final class MessageListUpdater implements Runnable {
	private MessageListLoader loader;
	MessageListUpdater (MessageListLoader loader){
		this.loader=loader;
	}
	@Override
	public final void run() {
		WeShopMessageLastListView.showError(loader.listView,WeShopMessageLastListView.getActivity(loader.listView),WeShopMessageLastListView.getResult(loader.listView).status.returnCode);
	}

}
