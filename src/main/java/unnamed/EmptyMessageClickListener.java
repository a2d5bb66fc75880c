/*
 * A click listener that ignores every click; its constructor discards the message history view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

public final class EmptyMessageClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
    }

    public EmptyMessageClickListener(WeShopMessageHistroyListView view)
    {
    }
}
