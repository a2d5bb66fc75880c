package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

/**
 * Fetches one page of ten messages for the current page number on a background thread.
 */
public final class LoadMessagesRunnable
    implements Runnable
{

    public LoadMessagesRunnable(WeShopMessageHistroyListView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        WeShopMessageHistroyListView.setLoading(view, true);
        try
        {
            WeShopMessageHistroyListView.setResponse(view, ApiClient.fetchMessages(WeShopMessageHistroyListView.getActivity(view), WeShopMessageHistroyListView.getParams(view).actionParam, 10, WeShopMessageHistroyListView.getPage(view)));
            // A failed status ends the load, steps the page back and posts a runnable that shows
            // the status message. A success goes to onLoadSucceeded on this thread.
            if (!WeShopMessageHistroyListView.getResponse(view).statusInfo.success)
            {
                WeShopMessageHistroyListView.setLoading(view, false);
                WeShopMessageHistroyListView.previousPage(view);
                WeShopMessageHistroyListView.getHandler(view).post(new LoadMessagesSuccessRunnable(this));
            }
            else
            {
                WeShopMessageHistroyListView.onLoadSucceeded(view);
            }
        }
        catch (Exception e)
        {
            // Loading is cleared and the page stepped back before the error is posted, so a later
            // scroll loads the same page again.
            WeShopMessageHistroyListView.setLoading(view, false);
            WeShopMessageHistroyListView.previousPage(view);
            WeShopMessageHistroyListView.getHandler(view).post(new LoadMessagesErrorRunnable(this, e));
        }
    }

    final WeShopMessageHistroyListView view;
}
