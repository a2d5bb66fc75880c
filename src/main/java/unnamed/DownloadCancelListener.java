package unnamed;

import android.content.DialogInterface;

/**
 * The download prompt's Cancel (a content show's or HTML mode's): the dialog closes, nothing is fetched.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadPromptListener listener) {
	}

	DownloadCancelListener(DownloadStartListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
