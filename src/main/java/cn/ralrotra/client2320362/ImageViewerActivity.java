package cn.ralrotra.client2320362;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageChromeClient;
import unnamed.ImageFocusTouchListener;
import unnamed.ImageTouchListener;
import unnamed.ImageViewerAdapter;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerRefreshListener;
import unnamed.ImageWebViewClient;

/**
 * The image of the intent's "SourceID" (its address on the server) at full size in a web view,
 * its progress in the title bar; Refresh, Close and a menu (back to main, save) over it.
 */
public class ImageViewerActivity extends Activity {

	/**
	 * The image's view and its controls
	 */
	public Viewer viewer;

	private String imageUrl;

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		this.imageUrl = getIntent().getStringExtra("SourceID");
		this.viewer = new Viewer((WebView) findViewById(R.id.image_web), findViewById(R.id.image_controls));
		this.viewer.web.getSettings().setBuiltInZoomControls(true);
		this.viewer.web.setWebChromeClient(new ImageChromeClient(this));
		this.viewer.web.setWebViewClient(new ImageWebViewClient(this));
		this.viewer.web.setOnTouchListener(new ImageFocusTouchListener(this));
		// the menu: item types 100 back to main, 105 save
		ArrayList items = new ArrayList();
		items.add(menuItem(100));
		items.add(menuItem(105));
		GridView menu = (GridView) findViewById(R.id.image_menu);
		menu.setAdapter(new ImageViewerAdapter(this, this, items));
		menu.setOnTouchListener(new ImageTouchListener(this));
		findViewById(R.id.image_refresh).setOnClickListener(new ImageViewerRefreshListener(this));
		findViewById(R.id.image_close).setOnClickListener(new ImageViewerCloseListener(this));
		this.viewer.web.loadUrl(ApiClient.getImageUrl(this, this.imageUrl, 0, 0));
		this.viewer.notifyTouched();
	}

	private static ActionItem menuItem(int itemType) {
		ActionItem item = new ActionItem();
		item.itemType = itemType;
		return item;
	}

	/**
	 * The web view showing the image, and the controls, which a touch shows and which hide 3 s
	 * after the last touch
	 */
	public static final class Viewer implements Runnable {

		final WebView web;

		private final View controls;

		Viewer(WebView web, View controls) {
			this.web = web;
			this.controls = controls;
		}

		public void refresh() {
			this.web.reload();
		}

		public void notifyTouched() {
			this.controls.setVisibility(View.VISIBLE);
			this.controls.removeCallbacks(this);
			this.controls.postDelayed(this, 3000);
		}

		public void run() {
			this.controls.setVisibility(View.GONE);
		}
	}
}
