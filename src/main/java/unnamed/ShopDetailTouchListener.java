/*
 * On each touch, turns off touch handling of the activity's slide layout while the detail page's
 * spinner is visible with an entry other than the first selected. Otherwise it turns touch
 * handling back on, so the setting follows the spinner's state at the latest touch.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ShopDetailTouchListener
    implements TouchCallback
{

    @Override
    public final void onTouch(MotionEvent event)
    {
        if (WeShopDetailPageView.isSpinnerVisible(view) && WeShopDetailPageView.getSpinner(view).getSelectedItemPosition() != 0)
        {
            WeShopDetailPageView.getActivity(view).slideLayout.setTouchable(false);
            return;
        } else
        {
            WeShopDetailPageView.getActivity(view).slideLayout.setTouchable(true);
            return;
        }
    }

    private WeShopDetailPageView view;

    public ShopDetailTouchListener(WeShopDetailPageView view)
    {
        this.view = view;
    }
}
