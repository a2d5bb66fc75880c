/*
 * Loads the next page of message history when the list's top row comes into view, as long as pages
 * remain and no load is running. It raises the page, marks loading and runs the view's load
 * runnable on a new thread. That runnable clears loading again and steps the page back if the load
 * fails.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

public final class MessageHistoryScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    public MessageHistoryScrollListener(WeShopMessageHistroyListView view)
    {
        this.view = view;
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (WeShopMessageHistroyListView.getPage(view) < WeShopMessageHistroyListView.getTotalPages(view) && !WeShopMessageHistroyListView.isLoading(view) && firstVisibleItem == 0)
        {
            WeShopMessageHistroyListView.incrementPage(view);
            // marked here, so the next callbacks don't start another load before the thread runs
            WeShopMessageHistroyListView.setLoading(view, true);
            (new Thread(WeShopMessageHistroyListView.getLoadMessagesRunnable(view))).start();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState)
    {
    }

    private WeShopMessageHistroyListView view;
}
