/*
 * Opens BaseActivity from the detail page's activity. The page's current pictures go under the
 * extra key Pictures, and a new ActionItem of type 200002 goes under ActionItem. The receiver
 * reads both values back by these keys.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ShopDetailPictureClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetailData(view).pictures);
        ActionItem item = new ActionItem();
        item.type = 200002;
        intent.putExtra("ActionItem", item);
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }

    private WeShopDetailPageView view;

    public ShopDetailPictureClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }
}
