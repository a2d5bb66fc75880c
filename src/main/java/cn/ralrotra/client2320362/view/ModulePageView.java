package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ChoiceClickListener;
import unnamed.ContentRefreshRunnable;
import unnamed.DataLoadRunnable;
import unnamed.ItemGroupInfo;
import unnamed.ModulePage;
import unnamed.PageDownloadListener;
import unnamed.PageWebViewClient;
import unnamed.RefreshCallback;
import unnamed.StatusInfo;

/**
 * A module page: its HTML in a WebView, or its native content (background colour, the HTML at its
 * url as text, a button for each of its groups). The screen's refresh fetches it again. The static
 * accessors give the page's tasks and listeners its fields.
 */
public class ModulePageView extends FrameLayout {

	private BaseActivity activity;

	private ModulePage pageInfo;

	private WebView webView;

	private LinearLayout contentView;

	private ProgressDialog progressDialog;

	/**
	 * The UI thread's
	 */
	private final Handler handler = new Handler();

	/**
	 * Set while a fetch, or the WebView's load of the page, runs
	 */
	private boolean loading;

	private final Runnable loadRunnable = new DataLoadRunnable(this);

	public ModulePageView(Context context) {
		super(context);
		inflate(context, R.layout.module_page, this);
		this.webView = (WebView) findViewById(R.id.module_web);
		this.contentView = (LinearLayout) findViewById(R.id.module_content);
	}

	/**
	 * Shows page, which item opened, in activity; the activity's refresh fetches it again.
	 */
	public void setup(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.pageInfo = page;
		CookieSyncManager.createInstance(activity);
		this.webView.setWebViewClient(new PageWebViewClient(this));
		this.webView.setDownloadListener(new PageDownloadListener(this));
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading_page));
		activity.addListener(new RefreshCallback() {
			public void onRefresh() {
				progressDialog.show();
				new Thread(loadRunnable).start();
			}
		});
		applyResult(this);
	}

	/**
	 * A failed fetch: the status's suggested actions, Retry unless NoRetry, and Close.
	 */
	public void handleStatus(Context context, StatusInfo status) {
		this.loading = false;
		this.progressDialog.dismiss();
		CharSequence[] items = ActionHandler.getChoices(context, status);
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_notice).setTitle(status.returnCode)
				.setItems(items, new ChoiceClickListener(this, status, context, items)).show();
	}

	/**
	 * The native content's buttons: each opens its group's first action, with the group as tabs.
	 */
	public void render(ModulePage page, BaseActivity activity) {
		this.contentView.removeAllViews();
		for (int i = 0; i < page.groups.size(); i++) {
			final ItemGroupInfo group = (ItemGroupInfo) page.groups.get(i);
			Button button = new Button(activity);
			button.setText(group.title);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ActionHandler.openGroup(getContext(), group.items);
				}
			});
			this.contentView.addView(button);
		}
	}

	/**
	 * Shows the page's info on the UI thread; from any thread.
	 */
	public static void applyResult(ModulePageView view) {
		view.handler.post(new ContentRefreshRunnable(view));
	}

	public static void finishRefresh(ModulePageView view) {
		view.progressDialog.dismiss();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static LinearLayout getContentView(ModulePageView view) {
		return view.contentView;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}

	public static ModulePage getPageInfo(ModulePageView view) {
		return view.pageInfo;
	}

	public static void setPageInfo(ModulePageView view, ModulePage page) {
		view.pageInfo = page;
	}

	public static ModulePageView getPageRenderer(ModulePageView view) {
		return view;
	}

	public static ProgressDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static String getRequestPath(ModulePageView view) {
		return view.pageInfo.path;
	}

	public static String getRequestParams(ModulePageView view) {
		return view.pageInfo.params;
	}

	public static View getRootView(ModulePageView view) {
		return view;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}
}
