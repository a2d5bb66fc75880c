/*
 * On a click, opens an action of type 10 with a limit of 20, filtered by the second preset that
 * LoginCheckTask stored in MyApplication. The action is opened from the login view's activity, and
 * the preset is read at click time, so it reflects the latest check.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.MyApplication;
import cn.ralrotra.client2320362.view.WeShopLoginView;

public final class LoginSecondPresetClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        ActionItem item = new ActionItem();
        item.limit = 20;
        item.type = 10;
        item.filter = MyApplication.presetSecond;
        ActionHandler.open(WeShopLoginView.getActivity(view), item, null);
    }

    private WeShopLoginView view;

    public LoginSecondPresetClickListener(WeShopLoginView view)
    {
        this.view = view;
    }
}
