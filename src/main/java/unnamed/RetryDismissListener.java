/*
 * Only dismisses the dialog; the task argument is ignored and nothing is reloaded.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryDismissListener implements DialogInterface.OnClickListener {
	RetryDismissListener(ReceiverLoadTask task){}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
