package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.EmptyMessageClickListener;
import unnamed.LoadMessagesRunnable;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryFinishListener;
import unnamed.MessageHistoryResultListener;
import unnamed.MessageHistoryScrollListener;
import unnamed.MessageHistoryTaskHost;
import unnamed.MessageListResult;
import unnamed.MessageListUpdateRunnable;

/**
 * A conversation (type 240, its parameters "&ToUID=...&ItemId=..."): its messages oldest first,
 * ten a page, older pages loaded at the top; the box and Send; a message's product shown in a panel
 * that slides down. Leaving it sets the result 60235 that reloads the latest messages. The static
 * helpers let the task classes reach it.
 */
public class WeShopMessageHistroyListView extends LinearLayout {

	public MessageHistoryAdapter adapter;

	private BaseActivity activity;

	private ActionItem params;

	private ListView listView;

	private EditText input;

	private View previewPanel;

	private ImageView previewImage;

	private TextView previewName;

	private TextView previewDetail;

	private View closeButton;

	private View arrowView;

	/**
	 * The rows: MessageItem, the first one of uid 0 the "earlier" row while pages remain
	 */
	private ArrayList messages = new ArrayList();

	private MessageListResult response;

	private int page = 1;

	private int totalPages = 1;

	private boolean loading;

	/**
	 * The date of the oldest message merged so far, and of the newest one
	 */
	private String cursor;

	private String lastTime;

	private Handler handler = new Handler();

	private LoadMessagesRunnable loadTask;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem params) {
		super(activity);
		this.activity = activity;
		this.params = params;
		LayoutInflater.from(activity).inflate(R.layout.weshop_message_history, this);
		this.listView = (ListView) findViewById(R.id.message_history_list);
		this.input = (EditText) findViewById(R.id.message_input);
		this.previewPanel = findViewById(R.id.message_preview);
		this.previewImage = (ImageView) findViewById(R.id.message_preview_image);
		this.previewName = (TextView) findViewById(R.id.message_preview_name);
		this.previewDetail = (TextView) findViewById(R.id.message_preview_detail);
		this.closeButton = findViewById(R.id.message_preview_close);
		this.arrowView = findViewById(R.id.message_preview_arrow);
		// taps on the panel stay off the list under it
		this.previewPanel.setOnClickListener(new EmptyMessageClickListener(this));
		findViewById(R.id.message_send).setOnClickListener(new MessageHistoryTaskHost(this));
		this.listView.setOnScrollListener(new MessageHistoryScrollListener(this));
		activity.addListener(new MessageHistoryFinishListener(this));
		activity.addListener(new MessageHistoryResultListener(this));
		this.loadTask = new LoadMessagesRunnable(this);
		new Thread(this.loadTask).start();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem getParams(WeShopMessageHistroyListView view) {
		return view.params;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static EditText getInput(WeShopMessageHistroyListView view) {
		return view.input;
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView view) {
		return view.previewPanel;
	}

	public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
		return view.previewImage;
	}

	public static TextView getPreviewName(WeShopMessageHistroyListView view) {
		return view.previewName;
	}

	public static TextView getPreviewDetail(WeShopMessageHistroyListView view) {
		return view.previewDetail;
	}

	public static View getCloseButton(WeShopMessageHistroyListView view) {
		return view.closeButton;
	}

	public static View getArrowView(WeShopMessageHistroyListView view) {
		return view.arrowView;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	/**
	 * The products the conversation's messages are about (ProductItem), as the last page gave them
	 */
	public static List getProducts(WeShopMessageHistroyListView view) {
		return view.response != null ? view.response.items : null;
	}

	public static MessageListResult getResponse(WeShopMessageHistroyListView view) {
		return view.response;
	}

	public static void setResponse(WeShopMessageHistroyListView view, MessageListResult response) {
		view.response = response;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	/**
	 * The next, older page is the one to load.
	 */
	public static void incrementPage(WeShopMessageHistroyListView view) {
		view.page++;
	}

	/**
	 * Steps back the page that incrementPage advanced, for a load that failed.
	 */
	public static void previousPage(WeShopMessageHistroyListView view) {
		view.page--;
	}

	/**
	 * As incrementPage: the tapped "earlier" row loads the next page.
	 */
	public static void startLoading(WeShopMessageHistroyListView view) {
		incrementPage(view);
	}

	public static int getTotalPages(WeShopMessageHistroyListView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopMessageHistroyListView view, int totalPages) {
		view.totalPages = totalPages;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static String getCursor(WeShopMessageHistroyListView view) {
		return view.cursor;
	}

	public static void setCursor(WeShopMessageHistroyListView view, String cursor) {
		view.cursor = cursor;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String lastTime) {
		view.lastTime = lastTime;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	public static LoadMessagesRunnable getLoadMessagesRunnable(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}

	public static LoadMessagesRunnable getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}

	/**
	 * A page came (on the loader's thread): the list merges it on the UI thread.
	 */
	public static void onLoadSucceeded(WeShopMessageHistroyListView view) {
		view.handler.post(new MessageListUpdateRunnable(view));
	}

	public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, new DismissDialogClickListener(view)).show();
	}
}
