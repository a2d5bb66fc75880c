/*
 * WebViewClient for the content view. It routes link taps through ApiClient.handleUrl, keeps the
 * view's back stack and history list, updates the forward button and records a page stat for each
 * finished page. shouldOverrideUrlLoading sets the view's record-history flag from each result,
 * and doUpdateVisitedHistory reads that flag. Load errors and refreshes post runnables to the
 * view's UI handler, which show a toast or scroll to the top.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    final ContentShowView view;
    private PageInfo page;

    public ContentWebViewClient(final ContentShowView view, final PageInfo page) {
        this.view = view;
        this.page = page;
    }

    @Override
    public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        // ErrorToastRunnable builds the toast from the WebView's error description, and the toast
        // is posted to the view's UI handler.
        ContentShowView.getUiHandler(this.view).post(new ErrorToastRunnable(this, description));
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        ApiClient.log("AppDebug", "onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {
        // Reloads leave history untouched, and so do the view's own steps back and forward. A new
        // navigation clears the history list and pushes the URL onto the back stack. It is skipped
        // only when it is a Jump.aspx URL under the base URL.
        if (!isReload) {
            if (ContentShowView.isRecordHistory(this.view)) {
            	ContentShowView.getHistoryList(this.view).clear();
                if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getBaseUrl(view.getContext(), ""))) {
                	ContentShowView.getBackStack(this.view).push(new HistoryEntry(url, false, true));
                }
            }
        }
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        ApiClient.log("AppDebug", "onPageFinished");
        // Network images are allowed again, and set to load automatically, each time a page
        // finishes.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        // The forward button shows as disabled only when the history list has at most one entry
        // and the WebView cannot go forward; otherwise it shows as enabled. Both paths record a
        // page stat for the URL and call super.
        if (ContentShowView.getHistoryList(this.view).size() <= 1) {
            if (!ContentShowView.getWebView(this.view).canGoForward()) {
            	ContentShowView.getForwardButton(this.view).setImageResource(R.drawable.ic_forward_disabled);
                new PageStatTask(ContentShowView.getActivity(this.view), url, 0).execute(new Object[0]);
                super.onPageFinished(view, url);
                return;
            }
        }
        ContentShowView.getForwardButton(this.view).setImageResource(R.drawable.ic_forward);
        new PageStatTask(ContentShowView.getActivity(this.view), url, 0).execute(new Object[0]);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // The result's loadInWebView flag decides whether the next history update is recorded.
        final UrlResult result = ApiClient.handleUrl(ContentShowView.getActivity(this.view), url);
        ContentShowView.setRecordHistory(this.view, result.loadInWebView.booleanValue());
        // A refresh result sets the title and subtitle only when they are non-empty. It then
        // reloads the page on a new thread and posts a scroll to the top with a toast.
        if (result.refresh) {
            if (!result.title.equals("")) {
            	ContentShowView.setTitleText(this.view, result.title);
            }
            if (!result.subtitle.equals("")) {
            	ContentShowView.setSubtitleText(this.view, result.subtitle);
            }
            new Thread(this.view.loadRunnable).start();
            ContentShowView.getUiHandler(this.view).post(new ScrollToTopRunnable(this));
        }
        else if (result.actionType == UrlActionType.ACTION) {
            // actionParam is parsed as a decimal int. An index past the end of the page's actions
            // is ignored, and non-numeric text throws NumberFormatException.
            if (page.actionItems.size() > Integer.parseInt(result.actionParam)) {
                final ActionItem action = (ActionItem)page.actionItems.get(Integer.parseInt(result.actionParam));
                ActionHandler.open(ContentShowView.getActivity(this.view), action, null);
            }
        }
        else {
            // Returning false lets the WebView load the URL itself. Every other path returns true,
            // so the WebView does not load it.
            if (result.loadInWebView) {
                super.shouldOverrideUrlLoading(view, url);
                return false;
            }
            if (result.actionType == UrlActionType.ACTIONGROUP) {
                // An action group is dispatched again as an actionitems: URL with the parsed
                // index, for example actionParam "07" becomes "actionitems:7". The result of that
                // call is discarded.
                ApiClient.handleUrl(ContentShowView.getActivity(this.view), "actionitems:" + Integer.parseInt(result.actionParam));
                return true;
            }
        }
        return true;
    }
}
