/*
 * Positive-button handler of the download prompt. It hands the download URL to the system as an
 * ACTION_VIEW intent, started from the content view's activity, so the system picks an app to open
 * it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2320362.view.ContentShowView;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private DownloadPromptListener owner;
    private String url;

    DownloadConfirmListener(final DownloadPromptListener owner, final String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // If no installed app can view the URI, startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        ContentShowView.getActivity(owner.view).startActivity(intent);
    }
}
