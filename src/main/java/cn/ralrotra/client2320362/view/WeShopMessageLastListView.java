package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.DismissDialogListener2;
import unnamed.MessageLastListResult;
import unnamed.MessageListAdapter;
import unnamed.MessageListLoader;
import unnamed.MessageListRefresher;
import unnamed.MessageListResultListener;
import unnamed.MessageListScrollListener;

/**
 * The latest messages (type 200006): a row per conversation, 20 a page, the next page at the
 * list's end; a closed conversation (result 60235) reloads the list from page 1. The static
 * helpers let the task classes reach it.
 */
public class WeShopMessageLastListView extends LinearLayout {

	private BaseActivity activity;

	private ListView listView;

	private MessageListAdapter adapter;

	/**
	 * The rows: MessageEntry, the last one of user id 0 the footer while pages remain
	 */
	private ArrayList messages = new ArrayList();

	private int page = 1;

	private int pageCount = 1;

	private boolean loading;

	private MessageLastListResult result;

	private Handler handler = new Handler();

	private MessageListLoader loader;

	/**
	 * The server's dates, and the rows' way of showing them
	 */
	private SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		this.listView = new ListView(activity);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.listView.setOnScrollListener(new MessageListScrollListener(this));
		this.loader = new MessageListLoader(this);
		activity.addListener(new MessageListResultListener(this));
		new Thread(this.loader).start();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static MessageListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getMessages(WeShopMessageLastListView view) {
		return view.messages;
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMessageLastListView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	public static MessageLastListResult getResult(WeShopMessageLastListView view) {
		return view.result;
	}

	public static void setResult(WeShopMessageLastListView view, MessageLastListResult result) {
		view.result = result;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static MessageListLoader getLoader(WeShopMessageLastListView view) {
		return view.loader;
	}

	public static SimpleDateFormat getParseFormat(WeShopMessageLastListView view) {
		return view.parseFormat;
	}

	public static SimpleDateFormat getDisplayFormat(WeShopMessageLastListView view) {
		return view.displayFormat;
	}

	/**
	 * A page came (on the loader's thread): the list takes it on the UI thread, and then the next
	 * load may start.
	 */
	public static void onLoadSuccess(final WeShopMessageLastListView view) {
		view.pageCount = view.result.pageCount;
		view.handler.post(new MessageListRefresher(view));
		view.handler.post(new Runnable() {
			public void run() {
				view.loading = false;
			}
		});
	}

	public static void showError(WeShopMessageLastListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, new DismissDialogListener2(view)).show();
	}
}
