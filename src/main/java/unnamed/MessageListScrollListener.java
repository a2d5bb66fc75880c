/*
 * Starts loading the next message page when the list is scrolled to its last row.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

public final class MessageListScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageLastListView listView;
	public MessageListScrollListener(WeShopMessageLastListView listView) {
		this.listView=listView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		 // A load starts only when four things hold: the rows overflow the screen, the last row is
		 // visible, more pages remain and no load is running. For example, a first visible row of
		 // 15 with 5 rows visible and 20 in total qualifies, since 15 + 5 = 20.
		 if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getPageCount(listView) && !WeShopMessageLastListView.isLoading(listView)) {
	            WeShopMessageLastListView.nextPage(listView);
	            // marked here, so the next callbacks don't start another load before the thread runs
	            WeShopMessageLastListView.setLoading(listView, true);
	            new Thread(WeShopMessageLastListView.getLoader(listView)).start();
	        }
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
