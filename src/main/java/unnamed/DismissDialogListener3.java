/*
 * Dialog button handler that only dismisses the dialog; the constructor ignores its argument.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	DismissDialogListener3(AlertDialogHost tag) {}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
