package unnamed;

import cn.ralrotra.client2320362.view.InnerWebView;

/**
 * Shows the title of the page that the inner web view finished loading in its title bar.
 */
final class PageFinishedTask implements Runnable {

	private InnerWebViewClient client;

	PageFinishedTask(InnerWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		InnerWebView.getTopBar(this.client.webView).setText(InnerWebView.getPageTitle(this.client.webView));
	}
}
