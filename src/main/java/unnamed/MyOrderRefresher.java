/*
 * Merges the last fetched order page into the order view's list, refreshes the display, then
 * clears the loading flag. A trailing footer, which is an entry with null content, is removed
 * first. The page's orders are appended, and a new empty footer is added while the result's total
 * page count exceeds the current page. Page 1 gets a new adapter built on the shared list; later
 * pages reuse and notify the existing adapter.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

import java.util.Iterator;

public final class MyOrderRefresher implements Runnable {
	private WeShopMyOrderView listView;
	public MyOrderRefresher(WeShopMyOrderView listView) {
		this.listView=listView;
	}
	@Override
	public final void run() {
        // an entry without content is the load-more footer
        if (WeShopMyOrderView.getOrders(listView).size() > 0 && ((MyOrderEntry) WeShopMyOrderView.getOrders(listView)
                .get(WeShopMyOrderView.getOrders(listView).size() - 1)).content == null) {
            System.out.println("item del");
            WeShopMyOrderView.getOrders(listView).remove(WeShopMyOrderView.getOrders(listView).size() - 1);
        }
        if (WeShopMyOrderView.getResult(listView).items.size() > 0) {
            Iterator it = WeShopMyOrderView.getResult(listView).items.iterator();
            while (it.hasNext()) {
            	MyOrderEntry item = (MyOrderEntry) it.next();
                WeShopMyOrderView.getOrders(listView).add(item);
            }
            // Uses the result's own paging total: with totalPages 4, page 2 adds a footer and page
            // 4 does not.
            if (WeShopMyOrderView.getResult(listView).paging.totalPages > WeShopMyOrderView.getPage(listView)) {
                System.out.println("item add");
                MyOrderEntry footer = new MyOrderEntry();
                WeShopMyOrderView.getOrders(listView).add(footer);
            }
            
            if (WeShopMyOrderView.getPage(listView) > 1) {
            	WeShopMyOrderView.getAdapter(listView).items = WeShopMyOrderView.getOrders(listView);
            	WeShopMyOrderView.getAdapter(listView).notifyDataSetChanged();
            } else {
            	WeShopMyOrderView.setAdapter(listView,new MyOrderAdapter(listView,WeShopMyOrderView.getActivity(listView), WeShopMyOrderView.getOrders(listView)));
            	WeShopMyOrderView.getListView(listView).setAdapter(WeShopMyOrderView.getAdapter(listView));
            }
        } else if (WeShopMyOrderView.getAdapter(listView) != null) {
            // the adapter shares the list: a removed footer or cleared rows must reach it too
            WeShopMyOrderView.getAdapter(listView).notifyDataSetChanged();
        }
        // Cleared last, after the list is rebuilt, so scrolling can start the next load only once
        // the new rows are in place.
        WeShopMyOrderView.setLoading(listView,false);
	}
}
