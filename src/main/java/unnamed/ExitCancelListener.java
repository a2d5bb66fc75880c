package unnamed;

import android.content.DialogInterface;

/**
 * HTML mode's exit question's Cancel: the dialog closes, the page stays.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {

	ExitCancelListener(HtmlModeTouchListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
