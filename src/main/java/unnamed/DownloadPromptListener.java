package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2320362.view.ContentShowView;

/**
 * Download hook that asks the user before doing anything. On confirmation the URL is handed to
 * whatever app handles it.
 */
public final class DownloadPromptListener implements DownloadListener {
    final ContentShowView view;

    public DownloadPromptListener(ContentShowView view) {
		this.view = view;
	}

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // Only the URL is passed on. User agent, disposition, MIME type and length are ignored.
        new AlertDialog.Builder(ContentShowView.getActivity(view)).setIcon(2130837643).setTitle(2131165220).setMessage(ContentShowView.getActivity(view).getString(2131165360)).setPositiveButton(2131165217, new DownloadConfirmListener(this, url)).setNegativeButton(2131165218, new DownloadCancelListener(this)).show();
    }
}
