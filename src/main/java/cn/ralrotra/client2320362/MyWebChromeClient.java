package cn.ralrotra.client2320362;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that hands a page's file inputs to openFileChooser, in the forms of the older
 * web views and, through onShowFileChooser, of the newer ones; the page's progress and title go to
 * the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {

	private WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	/**
	 * A file for the page's input, given to callback: none here
	 */
	public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
		callback.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback callback, String acceptType) {
		openFileChooser(callback, acceptType, "");
	}

	public void openFileChooser(ValueCallback callback) {
		openFileChooser(callback, "");
	}

	/**
	 * The newer web views' file input: its callback takes the chosen files as an array.
	 */
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		openFileChooser(new ValueCallback() {
			public void onReceiveValue(Object uri) {
				callback.onReceiveValue(uri == null ? null : new Uri[] { (Uri) uri });
			}
		}, "", "");
		return true;
	}

	public void onProgressChanged(WebView view, int progress) {
		this.client.onProgressChanged(view, progress);
	}

	public void onReceivedTitle(WebView view, String title) {
		this.client.onReceivedTitle(view, title);
	}
}
