/*
 * Starts loading the next order page when the last row comes into view.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements AbsListView.OnScrollListener {
	private WeShopMyOrderView listView;

	public MyOrderScrollListener(WeShopMyOrderView listView) {
		this.listView=listView;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The remembered first visible row stops repeated callbacks at the same scroll position
		// from firing a second time.
		if (visibleItemCount < totalItemCount
				&& (firstVisibleItem + visibleItemCount == totalItemCount)&& firstVisibleItem != WeShopMyOrderView.getLastVisibleItem(listView)) {
			WeShopMyOrderView.setLastVisibleItem(listView, firstVisibleItem);
            // A load still needs pages left and no load running. The position above is recorded
            // even when these checks fail.
            if (WeShopMyOrderView.getPage(listView) < WeShopMyOrderView.getPageCount(listView) && !WeShopMyOrderView.isLoading(listView)) {
                WeShopMyOrderView.nextPage(listView);
                new Thread(WeShopMyOrderView.getLoader(listView)).start();
            }
		}
	}
}
