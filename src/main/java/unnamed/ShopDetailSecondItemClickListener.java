/*
 * On a click, starts the url of the second shop item in the detail page's current data through
 * ActionHandler.startAction. The items list must then hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ShopDetailSecondItemClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        ActionHandler.startAction(WeShopDetailPageView.getActivity(view), ((ShopItem)WeShopDetailPageView.getDetailData(view).items.get(1)).url, null);
    }

    private WeShopDetailPageView view;

    public ShopDetailSecondItemClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }
}
