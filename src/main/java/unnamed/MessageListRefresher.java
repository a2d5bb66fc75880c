/*
 * Merges the last fetched page into the list view's message list and refreshes the display. It
 * drops any trailing footer and appends the page's entries. It adds a new footer while more pages
 * remain. On page 1 it builds a fresh adapter and sets it on the ListView; on later pages it
 * notifies the existing adapter. It reads the result that the loader stored, so it must run only
 * after a load has set that result.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageListRefresher implements Runnable {
	private WeShopMessageLastListView listView;
	public MessageListRefresher(WeShopMessageLastListView listView) {
		this.listView=listView;
	}

	@Override
	public final void run() {
        // an entry with user id 0 is the load-more footer
        if (WeShopMessageLastListView.getMessages(listView).size() > 0 && ((MessageEntry) WeShopMessageLastListView.getMessages(listView)
                .get(WeShopMessageLastListView.getMessages(listView).size() - 1)).userId == 0) {
            // The old footer is removed before appending, so the footer ends up after the new
            // entries and not between pages.
            WeShopMessageLastListView.getMessages(listView).remove(WeShopMessageLastListView.getMessages(listView).size() - 1);
        }
        // An empty page leaves the list as is, with no footer; the adapter is told it went.
        if (WeShopMessageLastListView.getResult(listView).items.size() == 0 && WeShopMessageLastListView.getAdapter(listView) != null) {
            WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
        }
        if (WeShopMessageLastListView.getResult(listView).items.size() > 0) {
            Iterator it = WeShopMessageLastListView.getResult(listView).items.iterator();
            while (it.hasNext()) {
                WeShopMessageLastListView.getMessages(listView).add((MessageEntry) it.next());
            }
            // For example, page 2 of 3 adds a footer, while page 3 of 3 does not, so the list then
            // ends without one.
            if (WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getPageCount(listView)) {
                MessageEntry footer = new MessageEntry();
                WeShopMessageLastListView.getMessages(listView).add(footer);
            }
            if (WeShopMessageLastListView.getPage(listView) > 1) {
            	WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
            } else {
            	WeShopMessageLastListView.setAdapter(listView,new MessageListAdapter(listView,WeShopMessageLastListView.getActivity(listView)));
            	WeShopMessageLastListView.getListView(listView).setAdapter(WeShopMessageLastListView.getAdapter(listView));
            }
        }
	}
}
