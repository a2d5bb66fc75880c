/*
 * A dialog button listener that closes its dialog, whichever button was pressed; the constructor
 * keeps nothing of its argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

public final class DismissDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    public DismissDialogClickListener(WeShopMessageHistroyListView view)
    {
    }
}
