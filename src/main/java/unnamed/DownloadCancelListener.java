package unnamed;

import android.content.DialogInterface;

/**
 * The download prompt's Cancel: the dialog closes, nothing is fetched.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadPromptListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
