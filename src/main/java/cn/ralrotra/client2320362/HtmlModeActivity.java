package cn.ralrotra.client2320362;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.DownloadStartListener;
import unnamed.FileChooserChromeClient;
import unnamed.HomeConfig;
import unnamed.HtmlModeDragListener;
import unnamed.HtmlModeTouchListener;
import unnamed.ToggleViewTouchListener;

/**
 * HTML mode: the page of the intent's action item (sourceId, on the server) full screen, its links
 * in place. The Back panel goes back in the page, or at the first page asks whether to exit the
 * app; a tap on the Hide panel folds both to a handle, and a touch on the page brings them back
 * when the home config lets the tool bar show; each panel drags up and down. Downloads ask first,
 * a file input opens the system chooser (request code 1). The static accessors give its listeners
 * its fields.
 */
public class HtmlModeActivity extends Activity {

	public WebView webView;

	public HomeConfig config;

	private View showHandle;

	private View hidePanel;

	private View backPanel;

	private int lastTouchY;

	private boolean dragged;

	private boolean touchActive;

	/**
	 * Waits for the file that the chooser returns to the page
	 */
	private ValueCallback uploadCallback;

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.html_mode);
		this.config = HomeConfig.current;
		this.webView = (WebView) findViewById(R.id.html_web);
		this.showHandle = findViewById(R.id.html_handle);
		this.hidePanel = findViewById(R.id.html_hide);
		this.backPanel = findViewById(R.id.html_back);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new WebViewClient());
		this.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		this.webView.setDownloadListener(new DownloadStartListener(this));
		this.webView.setOnTouchListener(new ToggleViewTouchListener(this));
		this.hidePanel.setOnTouchListener(new HtmlModeDragListener(this));
		this.backPanel.setOnTouchListener(new HtmlModeTouchListener(this));
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		this.webView.loadUrl(AppConfig.getBaseUrl(this, item.server) + item.sourceId);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && this.uploadCallback != null) {
			this.uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			this.uploadCallback = null;
		}
	}

	public static View getShowHandle(HtmlModeActivity activity) {
		return activity.showHandle;
	}

	public static View getHidePanel(HtmlModeActivity activity) {
		return activity.hidePanel;
	}

	public static View getBackPanel(HtmlModeActivity activity) {
		return activity.backPanel;
	}

	/**
	 * The lowest a panel goes: the bottom of the screen
	 */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return ((View) activity.backPanel.getParent()).getHeight();
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static boolean isDragged(HtmlModeActivity activity) {
		return activity.dragged;
	}

	public static void setDragged(HtmlModeActivity activity, boolean dragged) {
		activity.dragged = dragged;
	}

	public static boolean isTouchActive(HtmlModeActivity activity) {
		return activity.touchActive;
	}

	public static void setTouchActive(HtmlModeActivity activity, boolean touchActive) {
		activity.touchActive = touchActive;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}
}
