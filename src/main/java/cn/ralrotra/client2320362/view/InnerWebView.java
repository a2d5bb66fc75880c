package cn.ralrotra.client2320362.view;

import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewTouchListener;

/**
 * The inner web view: browses the address of its action item (sourceId, on the server) inside the
 * app, the page's title in the bar above, which a tap folds to a handle and a touch on the page
 * brings back; links load in place through InnerWebViewClient, Back below returns through the
 * pages visited. The static accessors give its listeners and client its fields.
 */
public class InnerWebView extends FrameLayout {

	private BaseActivity activity;

	private WebView webView;

	private TextView topBar;

	private View bottomBar;

	private View collapsedBar;

	private String pageTitle = "";

	/**
	 * The pages visited, the current one on top
	 */
	private final Stack history = new Stack();

	private final Handler handler = new Handler();

	public float touchStartX;

	public float touchCurrentX;

	public InnerWebView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.inner_web, this);
		this.webView = (WebView) findViewById(R.id.inner_web);
		this.topBar = (TextView) findViewById(R.id.inner_title);
		this.bottomBar = findViewById(R.id.inner_tools);
		this.collapsedBar = findViewById(R.id.inner_handle);
		// the client syncs the pages' cookies, through the manager made here
		CookieSyncManager.createInstance(activity);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new InnerWebViewClient(this));
		this.webView.setOnTouchListener(new InnerWebViewTouchListener(this, item));
		this.topBar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				collapsedBar.setVisibility(View.VISIBLE);
				topBar.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
			}
		});
		findViewById(R.id.inner_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goBack();
			}
		});
		this.webView.loadUrl(AppConfig.getBaseUrl(activity, item.server) + item.sourceId);
	}

	/**
	 * Back to the page before the current one; its visit records it again.
	 */
	public void goBack() {
		if (this.history.size() > 1) {
			this.history.pop();
			this.webView.loadUrl(((HistoryEntry) this.history.pop()).url);
		}
	}

	public static BaseActivity getActivity(InnerWebView view) {
		return view.activity;
	}

	public static Handler getUiHandler(InnerWebView view) {
		return view.handler;
	}

	public static Stack getHistory(InnerWebView view) {
		return view.history;
	}

	public static String getPageTitle(InnerWebView view) {
		return view.pageTitle;
	}

	public static void setPageTitle(InnerWebView view, String title) {
		view.pageTitle = title;
	}

	/**
	 * The title bar, which shows the page's title
	 */
	public static TextView getTopBar(InnerWebView view) {
		return view.topBar;
	}

	public static View getBottomBar(InnerWebView view) {
		return view.bottomBar;
	}

	public static View getCollapsedBar(InnerWebView view) {
		return view.collapsedBar;
	}
}
