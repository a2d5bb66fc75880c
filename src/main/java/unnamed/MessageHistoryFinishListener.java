package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

public final class MessageHistoryFinishListener
    implements FinishCallback
{

    public MessageHistoryFinishListener(WeShopMessageHistroyListView view)
    {
        this.view = view;
    }

    @Override
    public final void onFinish()
    {
        // Sets the same result code as the result listener does on Back.
        WeShopMessageHistroyListView.getActivity(view).setResult(60235);
    }

    private WeShopMessageHistroyListView view;
}
