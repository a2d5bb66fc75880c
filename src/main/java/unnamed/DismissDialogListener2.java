/*
 * Dialog button listener whose only action is to dismiss the dialog that was clicked; the list
 * view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener{
	public DismissDialogListener2(WeShopMessageLastListView weShopMessageLastListView){}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
	}

}
