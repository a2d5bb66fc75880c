/*
 * A dialog button listener that does nothing when pressed; its constructor ignores the login view
 * it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeShopLoginView;

public final class EmptyDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    public EmptyDialogClickListener(WeShopLoginView view)
    {
    }
}
