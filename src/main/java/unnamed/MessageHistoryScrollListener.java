package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

public final class MessageHistoryScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    public MessageHistoryScrollListener(WeShopMessageHistroyListView weshopmessagehistroylistview)
    {
        view = weshopmessagehistroylistview;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // Loads the next page when the first row is visible, no load is running and pages remain.
        // The page is counted up before the thread starts.
        if (WeShopMessageHistroyListView.getPage(view) < WeShopMessageHistroyListView.getTotalPages(view) && !WeShopMessageHistroyListView.isLoading(view) && i == 0)
        {
            WeShopMessageHistroyListView.incrementPage(view);
            // marked here, so the next callbacks don't start another load before the thread runs
            WeShopMessageHistroyListView.setLoading(view, true);
            (new Thread(WeShopMessageHistroyListView.getLoadMessagesRunnable(view))).start();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }

    private WeShopMessageHistroyListView view;
}
