package unnamed;

import android.content.DialogInterface;

/**
 * The button of a page's JS alert: the dialog closes.
 */
final class JsAlertClickListener implements DialogInterface.OnClickListener {

	JsAlertClickListener(FileChooserChromeClient2 client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
