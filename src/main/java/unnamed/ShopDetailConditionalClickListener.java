/*
 * On a click, starts the link of the detail page's current data through ActionHandler.startAction,
 * but only while isPurchasable holds for the page. Otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ShopDetailConditionalClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        if (WeShopDetailPageView.isPurchasable(view))
        {
            ActionHandler.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetailData(view).info.link, null);
        }
    }

    private WeShopDetailPageView view;

    public ShopDetailConditionalClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }
}
