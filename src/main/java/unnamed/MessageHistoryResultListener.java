package unnamed;

import android.view.KeyEvent;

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
        // Only Back sets the activity result; other keys leave it unchanged.
        if (i == KeyEvent.KEYCODE_BACK)
        {
            WeShopMessageHistroyListView.getActivity(view).setResult(0xeb4b);
        }
    }

    private WeShopMessageHistroyListView view;
}
