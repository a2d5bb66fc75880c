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
        // Starts action code 10 with a limit of 20, filtered by the second preset that the login
        // check stores.
        ActionItem actionitem = new ActionItem();
        actionitem.limit = 20;
        actionitem.type = 10;
        actionitem.filter = MyApplication.presetSecond;
        ActionHandler.open(WeShopLoginView.getActivity(view), actionitem, null);
    }

    private WeShopLoginView view;

    public LoginSecondPresetClickListener(WeShopLoginView weshoploginview)
    {
        view = weshoploginview;
    }
}
