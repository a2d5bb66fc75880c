/*
 * On an activity result with code 60235, empties the message list, tells any adapter, resets to
 * page 1 and reloads on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

public final class MessageListResultListener implements ActivityResultListener {
	private WeShopMessageLastListView listView;

	public MessageListResultListener(WeShopMessageLastListView listView) {
		this.listView=listView;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == 60235) {
			WeShopMessageLastListView.getMessages(listView).clear();
			if (WeShopMessageLastListView.getAdapter(listView) != null) {
				// The adapter is still null if no page has loaded yet.
				WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
			}
			WeShopMessageLastListView.setPage(listView,1);
			new Thread(WeShopMessageLastListView.getLoader(listView)).start();
		}	
	}
	
}
