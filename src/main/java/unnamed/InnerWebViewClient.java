/*
 * Drives an in-app web view. Load errors become a toast, SSL errors cancel the load, and visited
 * pages go onto the view's own history stack. A finished page updates the title, syncs cookies and
 * reports a page statistic. URL loading is routed through ApiClient.handleUrl, which decides
 * whether the web view loads the URL or the app handles it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2320362.view.InnerWebView;

import java.util.Iterator;

public final class InnerWebViewClient extends WebViewClient {

	final InnerWebView webView;

	public InnerWebViewClient(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		InnerWebView.getUiHandler(this.webView).post(new InnerWebViewErrorToast(this, description));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any certificate error cancels the request, so the page is not shown.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Skipped only for URLs that start with the base URL and contain Jump.aspx?; every other
		// URL is pushed.
		if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))) {
			InnerWebView.getHistory(this.webView).push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Network images are allowed once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		InnerWebView.setPageTitle(this.webView, view.getTitle());
		// A page without a title stores an empty string, so later readers never get null.
		if (InnerWebView.getPageTitle(this.webView) == null) {
			InnerWebView.setPageTitle(this.webView, "");
		}

		InnerWebView.getUiHandler(this.webView).post(new PageFinishedTask(this));
		CookieSyncManager.getInstance().sync();
		new PageStatTask(InnerWebView.getActivity(this.webView), url, 0).execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// handleUrl runs for every URL, including the redirect links checked next.
		UrlResult urlResult = ApiClient.handleUrl(InnerWebView.getActivity(this.webView), url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			Iterator iterator = InnerWebView.getActivity(this.webView).getPackageManager().queryIntentActivities(intent, 0).iterator();

			// open the link in the Taobao app when it is installed
			while (true) {
				// When no installed activity matches the package, returning false lets the web
				// view load the link itself.
				if (!iterator.hasNext()) {
					return false;
				}
				ResolveInfo info = (ResolveInfo) iterator.next();
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					InnerWebView.getActivity(this.webView).startActivity(intent);
					// the app shows the link, so the web view stays on its page
					return true;
				}
			}
		}

		// Outside these cases the method returns true, and the web view does not load the URL.
		if (urlResult.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		if (urlResult.actionType == UrlActionType.ACTIONGROUP) {
			// actionParam must be an integer; a non-numeric one opens nothing.
			try {
				// For example, actionParam 12 opens actionitems:12.
				int groupId = Integer.parseInt(urlResult.actionParam);
				ApiClient.handleUrl(InnerWebView.getActivity(webView), new StringBuilder().append("actionitems:").append(groupId).toString());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			return true;
		}

		return true;
	}

}
