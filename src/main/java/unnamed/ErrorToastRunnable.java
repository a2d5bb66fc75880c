/*
 * Posted by ContentWebViewClient on a load error. It shows a long toast made of the
 * page-load-error string, a colon, and the WebView's error description.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ContentShowView;

final class ErrorToastRunnable implements Runnable {
    private ContentWebViewClient owner;
    private String message;

    ErrorToastRunnable(ContentWebViewClient owner, final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(ContentShowView.getActivity(owner.view), (ContentShowView.getActivity(owner.view).getString(R.string.page_load_error) + ": " + message), Toast.LENGTH_LONG).show();
    }
}
