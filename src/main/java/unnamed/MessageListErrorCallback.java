/*
 * Posted to the handler after the message loader throws. It shows the exception's message through
 * the list view's error display in its activity.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

final class MessageListErrorCallback implements Runnable {
	private MessageListLoader loader;
	private Exception exception;

	MessageListErrorCallback (MessageListLoader loader,Exception exception){
		this.loader=loader;
		this.exception=exception;
	}
	
	@Override
	public final void run() {
		WeShopMessageLastListView.showError(loader.listView,WeShopMessageLastListView.getActivity(loader.listView), this.exception.getMessage());		
	}

}
