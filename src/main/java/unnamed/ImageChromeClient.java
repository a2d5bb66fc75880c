/*
 * Forwards WebView load progress to the image viewer's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2320362.ImageViewerActivity;

public final class ImageChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;
	
	public ImageChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * WebView reports progress as 0–100, while Activity.setProgress expects 0–10000, so 50 becomes
	 * 5000.
	 */
	public final void onProgressChanged(WebView view, int progress) {
		this.activity.setProgress(progress * 100);
	}
}
