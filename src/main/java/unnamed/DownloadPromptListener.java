/*
 * Intercepts WebView downloads for the content view and asks before going on. Each download start
 * shows a notice dialog. Its OK button opens the URL through DownloadConfirmListener, and its
 * cancel button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ContentShowView;

public final class DownloadPromptListener implements DownloadListener {
    final ContentShowView view;

    public DownloadPromptListener(ContentShowView view) {
		this.view = view;
	}

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // The dialog is built on the view's activity and shown at once, and this method returns
        // without waiting for the answer.
        new AlertDialog.Builder(ContentShowView.getActivity(view)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(ContentShowView.getActivity(view).getString(R.string.download_confirm)).setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
    }
}
