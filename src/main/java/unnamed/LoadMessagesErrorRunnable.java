/*
 * Shows the message of an exception caught while loading messages, through the history view of the
 * LoadMessagesRunnable that posted this to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

final class LoadMessagesErrorRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        WeShopMessageHistroyListView.showMessage(task.view, WeShopMessageHistroyListView.getActivity(task.view), error.getMessage());
    }

    private Exception error;
    private LoadMessagesRunnable task;

    LoadMessagesErrorRunnable(LoadMessagesRunnable task, Exception error)
    {
        this.task = task;
        this.error = error;
    }
}
