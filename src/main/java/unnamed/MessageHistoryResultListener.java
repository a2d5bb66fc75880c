/*
 * On Back, sets the message history activity's result to a fixed code, the same code that
 * MessageHistoryFinishListener sets on finish.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

public final class MessageHistoryResultListener
    implements MessageActionCallback
{

    public MessageHistoryResultListener(WeShopMessageHistroyListView view)
    {
        this.view = view;
    }

    @Override
    public final void onResult(int keyCode)
    {
        // Only Back sets the activity result; other keys leave it unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            WeShopMessageHistroyListView.getActivity(view).setResult(60235);
        }
    }

    private WeShopMessageHistroyListView view;
}
