/*
 * Closes whatever dialog it is attached to; the order view passed in is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

public final class OrderDialogDismissListener implements DialogInterface.OnClickListener
{
	public OrderDialogDismissListener(WeShopOrderSubmitView view)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
}
