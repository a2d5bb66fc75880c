/*
 * Shows the return code of a message send that the server reported as failed, through the history
 * view of the SendMessageRunnable that posted this to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

final class SendMessageErrorRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        WeShopMessageHistroyListView.showMessage(task.host.view, WeShopMessageHistroyListView.getActivity(task.host.view), response.status.returnCode);
    }

    private SendMessageResponse response;
    private SendMessageRunnable task;

    SendMessageErrorRunnable(SendMessageRunnable task, SendMessageResponse response)
    {
        this.task = task;
        this.response = response;
    }
}
