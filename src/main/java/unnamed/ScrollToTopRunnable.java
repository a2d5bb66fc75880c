/*
 * Posted by ContentWebViewClient after a refresh. It scrolls the content WebView back to its
 * top-left corner and shows the page-refreshed string as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ContentShowView;

final class ScrollToTopRunnable implements Runnable {
    private ContentWebViewClient owner;

    ScrollToTopRunnable(ContentWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    	ContentShowView.getWebView(owner.view).scrollTo(0, 0);
        Toast.makeText(ContentShowView.getActivity(owner.view), ContentShowView.getActivity(owner.view).getString(R.string.page_refreshed), Toast.LENGTH_LONG).show();
    }
}
