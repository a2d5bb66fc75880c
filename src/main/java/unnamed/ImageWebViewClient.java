/*
 * Reports image page load failures in the viewer as a long toast that holds the WebView's error
 * description. Other page events keep WebViewClient's default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2320362.ImageViewerActivity;
import cn.ralrotra.client2320362.R;

public final class ImageWebViewClient extends WebViewClient
{
	private ImageViewerActivity activity;
	
	public ImageWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(this.activity, this.activity.getString(R.string.page_load_error) + ": " + description, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Only calls the base class, adding no behavior of its own.
	 */
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
