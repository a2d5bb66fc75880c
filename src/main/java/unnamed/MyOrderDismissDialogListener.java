/*
 * Dialog button listener whose only action is to dismiss the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

public final class MyOrderDismissDialogListener implements DialogInterface.OnClickListener{
	public MyOrderDismissDialogListener(
			WeShopMyOrderView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
	}
}
