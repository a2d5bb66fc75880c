package cn.ralrotra.client2320362.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.ContentShowCallback;
import unnamed.ContentShowViewDragListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DownloadPromptListener;
import unnamed.FileChooserChromeClient2;
import unnamed.HistoryEntry;
import unnamed.PageInfo;
import unnamed.StatusInfo;

/**
 * A content show: the page's title and subtitle on a bar over its HTML, which a tap folds to a
 * handle and a drag moves, and a touch on the page brings back; links go through
 * ContentWebViewClient, with back and forward through the page's history; the action button lists
 * the page's actions. The static accessors give its listeners and clients its fields.
 */
public class ContentShowView extends FrameLayout {

	private BaseActivity activity;

	private ActionItem item;

	private PageInfo pageData;

	private WebView webView;

	private View dragBar;

	private View collapsedBar;

	private View toolBar;

	private TextView titleView;

	private TextView subtitleView;

	private ImageView forwardButton;

	/**
	 * The pages behind, the current one on top; the current page and those ahead, once the user
	 * went back
	 */
	private final Stack backStack = new Stack();

	private final ArrayList historyList = new ArrayList();

	/**
	 * Whether the web view's next visit goes on the back stack: a link that it loads, not a step
	 * back or forward
	 */
	private boolean recordHistory;

	private boolean touchDown;

	private boolean moved;

	private int lastTouchY;

	private float downX;

	private float moveX;

	/**
	 * Waits for the file that the chooser (request code 1) returns to the page
	 */
	private ValueCallback uploadCallback;

	private final Handler handler = new Handler();

	/**
	 * Fetches the page again and shows it, or what failed
	 */
	public final Runnable loadRunnable = new Runnable() {
		public void run() {
			try {
				final PageInfo page = ApiClient.fetchPage(activity, item.zid, item.actionId, item.sourceId, item.actionParam, 1, 0, "", "",
						activity.screenWidth - 40, item, false);
				handler.post(new Runnable() {
					public void run() {
						if (page.status.success) {
							showPage(page);
						} else {
							showStatus(page.status);
						}
					}
				});
			} catch (final Exception e) {
				handler.post(new Runnable() {
					public void run() {
						showException(e);
					}
				});
			}
		}
	};

	public ContentShowView(Context context) {
		super(context);
		inflate(context, R.layout.content_show, this);
		this.webView = (WebView) findViewById(R.id.content_web);
		this.dragBar = findViewById(R.id.content_bar);
		this.collapsedBar = findViewById(R.id.content_handle);
		this.toolBar = findViewById(R.id.content_tools);
		this.titleView = (TextView) findViewById(R.id.content_title);
		this.subtitleView = (TextView) findViewById(R.id.content_subtitle);
		this.forwardButton = (ImageView) findViewById(R.id.content_forward);
	}

	/**
	 * Shows page, which item opened, in activity.
	 */
	public void bind(BaseActivity activity, ActionItem item, PageInfo page) {
		this.activity = activity;
		this.item = item;
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));
		this.webView.setDownloadListener(new DownloadPromptListener(this));
		this.webView.setOnTouchListener(new ContentTouchListener(this, item));
		this.dragBar.setOnTouchListener(new ContentShowViewDragListener(this, item));
		findViewById(R.id.content_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goBack();
			}
		});
		this.forwardButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goForward();
			}
		});
		activity.addListener(new ContentShowCallback(this));
		activity.addListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 1 && uploadCallback != null) {
					uploadCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
					uploadCallback = null;
				}
			}
		});
		setTitleText(this, page.title);
		setSubtitleText(this, page.subtitle);
		showPage(page);
	}

	/**
	 * Shows page's HTML and takes its actions; its history starts anew.
	 */
	void showPage(PageInfo page) {
		this.pageData = page;
		this.webView.setWebViewClient(new ContentWebViewClient(this, page));
		this.backStack.clear();
		this.historyList.clear();
		HistoryEntry entry = new HistoryEntry(AppConfig.getBaseUrl(this.activity, this.item.server), true, false);
		this.backStack.push(entry);
		go(entry);
	}

	/**
	 * Back to the page before the current one, which becomes one ahead
	 */
	public void goBack() {
		if (this.backStack.size() > 1) {
			HistoryEntry current = (HistoryEntry) this.backStack.pop();
			if (this.historyList.isEmpty()) {
				this.historyList.add(current);
			}
			this.historyList.add(0, this.backStack.peek());
			go((HistoryEntry) this.backStack.peek());
		}
	}

	/**
	 * On to the page ahead
	 */
	public void goForward() {
		if (this.historyList.size() > 1) {
			this.historyList.remove(0);
			go((HistoryEntry) this.backStack.push(this.historyList.get(0)));
		}
	}

	private void go(HistoryEntry entry) {
		this.recordHistory = false;
		if (entry.content) {
			this.webView.loadDataWithBaseURL(entry.url, this.pageData.html, "text/html", "utf-8", null);
		} else {
			this.webView.loadUrl(entry.url);
		}
	}

	/**
	 * A failed fetch: the status's suggested actions, Retry unless NoRetry, and Close.
	 */
	void showStatus(final StatusInfo status) {
		final CharSequence[] items = ActionHandler.getChoices(this.activity, status);
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_dialog_notice).setTitle(status.returnCode).setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which < status.suggestActions.size()) {
					ActionHandler.open(activity, (ActionItem) status.suggestActions.get(which), null);
				} else if (which < items.length - 1) {
					new Thread(loadRunnable).start();
				}
			}
		}).show();
	}

	/**
	 * A fetch that threw: its message, Retry, and Close, which closes the screen.
	 */
	void showException(Exception e) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(e.getMessage())
				.setPositiveButton(R.string.dialog_retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new Thread(loadRunnable).start();
					}
				}).setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}

	public static BaseActivity getActivity(ContentShowView view) {
		return view.activity;
	}

	public static PageInfo getPageData(ContentShowView view) {
		return view.pageData;
	}

	public static Handler getUiHandler(ContentShowView view) {
		return view.handler;
	}

	public static WebView getWebView(ContentShowView view) {
		return view.webView;
	}

	public static ImageView getForwardButton(ContentShowView view) {
		return view.forwardButton;
	}

	public static Stack getBackStack(ContentShowView view) {
		return view.backStack;
	}

	public static ArrayList getHistoryList(ContentShowView view) {
		return view.historyList;
	}

	public static boolean isRecordHistory(ContentShowView view) {
		return view.recordHistory;
	}

	/**
	 * Set for each link tapped: a link that the web view loads is a visit to record.
	 */
	public static void setRecordHistory(ContentShowView view, boolean recordHistory) {
		view.recordHistory = recordHistory;
	}

	public static void setTitleText(ContentShowView view, String title) {
		view.titleView.setText(title);
	}

	public static void setSubtitleText(ContentShowView view, String subtitle) {
		view.subtitleView.setText(subtitle);
		view.subtitleView.setVisibility(subtitle.length() > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * The title bar, which drags, and the handle that stands for the bars when they are folded
	 */
	public static View getDragBar(ContentShowView view) {
		return view.dragBar;
	}

	public static View getNavigationBar(ContentShowView view) {
		return view.dragBar;
	}

	public static View getCollapsedBar(ContentShowView view) {
		return view.collapsedBar;
	}

	public static View getHeaderView(ContentShowView view) {
		return view.collapsedBar;
	}

	public static View getToolBar(ContentShowView view) {
		return view.toolBar;
	}

	/**
	 * The lowest the title bar goes: the top of the tool bar
	 */
	public static int getMaxBottom(ContentShowView view) {
		return view.toolBar.getTop();
	}

	public static ValueCallback getUploadCallback(ContentShowView view) {
		return view.uploadCallback;
	}

	public static void setUploadCallback(ContentShowView view, ValueCallback callback) {
		view.uploadCallback = callback;
	}

	public static boolean isTouchDown(ContentShowView view) {
		return view.touchDown;
	}

	public static void setTouchDown(ContentShowView view, boolean touchDown) {
		view.touchDown = touchDown;
	}

	public static boolean hasMoved(ContentShowView view) {
		return view.moved;
	}

	public static void setMoved(ContentShowView view, boolean moved) {
		view.moved = moved;
	}

	public static int getLastTouchY(ContentShowView view) {
		return view.lastTouchY;
	}

	public static void setLastTouchY(ContentShowView view, int y) {
		view.lastTouchY = y;
	}

	public static float getDownX(ContentShowView view) {
		return view.downX;
	}

	public static void setDownX(ContentShowView view, float x) {
		view.downX = x;
	}

	public static float getMoveX(ContentShowView view) {
		return view.moveX;
	}

	public static void setMoveX(ContentShowView view, float x) {
		view.moveX = x;
	}
}
