/*
 * Shows a long toast made of the localized load error text, a colon and the web view's error
 * description. It runs on the UI handler with the web view's activity as context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.InnerWebView;

final class InnerWebViewErrorToast implements Runnable {

	private String message;
	private InnerWebViewClient client;

	InnerWebViewErrorToast(InnerWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void run() {
		Toast.makeText(InnerWebView.getActivity(client.webView),
				new StringBuilder().append(InnerWebView.getActivity(client.webView).getString(R.string.page_load_error)).append(": ").append(this.message).toString(), Toast.LENGTH_LONG)
				.show();
	}

}
