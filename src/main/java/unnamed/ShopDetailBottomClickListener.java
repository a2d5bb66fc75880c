/*
 * On a click, hands the phone value of the detail page's current data to ActionHandler.startAction
 * from the page's activity, reading the value at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ShopDetailBottomClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        ActionHandler.startAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetailData(view).info.phone, null);
    }

    private WeShopDetailPageView view;

    public ShopDetailBottomClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }
}
