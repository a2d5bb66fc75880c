/*
 * Shows the return code of the history view's current response as a message; LoadMessagesRunnable
 * posts it to the handler when that response reports failure.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

final class LoadMessagesSuccessRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        WeShopMessageHistroyListView.showMessage(task.view, WeShopMessageHistroyListView.getActivity(task.view), WeShopMessageHistroyListView.getResponse(task.view).statusInfo.returnCode);
    }

    private LoadMessagesRunnable task;

    LoadMessagesSuccessRunnable(LoadMessagesRunnable task)
    {
        this.task = task;
    }
}
