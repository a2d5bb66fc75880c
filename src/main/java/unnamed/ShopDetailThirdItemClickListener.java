/*
 * On a click, starts the url of the third shop item in the detail page's current data through
 * ActionHandler.startAction. The items list must then hold at least three entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ShopDetailThirdItemClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        ActionHandler.startAction(WeShopDetailPageView.getActivity(view), ((ShopItem)WeShopDetailPageView.getDetailData(view).items.get(2)).url, null);
    }

    private WeShopDetailPageView view;

    public ShopDetailThirdItemClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }
}
