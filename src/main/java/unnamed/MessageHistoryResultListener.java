package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

public final class MessageHistoryResultListener
    implements MessageActionCallback
{

    public MessageHistoryResultListener(WeShopMessageHistroyListView weshopmessagehistroylistview)
    {
        view = weshopmessagehistroylistview;
    }

    @Override
    public final void onResult(int i)
    {
        // Only result 4 sets the activity result; other values leave it unchanged.
        if (i == 4)
        {
            WeShopMessageHistroyListView.getActivity(view).setResult(0xeb4b);
        }
    }

    private WeShopMessageHistroyListView view;
}
