package cn.ralrotra.client2320362.view;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import unnamed.ApiResponse;
import unnamed.ReceiverListInfo;
import unnamed.ReceiverListLoader;
import unnamed.ReceiverLoadTask;
import unnamed.ReceiverMgtResultHandler;

/**
 * The receiver list (type 210): each receiver with its Select and Edit buttons, and the button that
 * adds one. Its task loads the list off the UI thread; a saved form (result 10003) reloads it.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {

	private BaseActivity activity;

	private ListView listView;

	private Button addButton;

	private ProgressDialog progressDialog;

	private ReceiverListInfo receiverData;

	private ReceiverListInfo loadedData;

	public WeShopReceiverAddressMgtView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.addButton = new Button(activity);
		this.addButton.setText(R.string.receiver_add);
		addView(this.addButton);
		this.listView = new ListView(activity);
		addView(this.listView);
		this.progressDialog = new ProgressDialog(activity);
		activity.addListener(new ReceiverMgtResultHandler(this));
		refresh(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	public static Button getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ProgressDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	/**
	 * The receivers the list shows
	 */
	public static ReceiverListInfo getReceiverData(WeShopReceiverAddressMgtView view) {
		return view.receiverData;
	}

	/**
	 * Keeps the loaded list; initView shows it.
	 */
	public static void setReceiverData(WeShopReceiverAddressMgtView view, ApiResponse data) {
		view.loadedData = (ReceiverListInfo) data;
	}

	/**
	 * Shows the loaded list on the UI thread, with a new adapter, so that the list never sees its
	 * data change under it.
	 */
	public static void initView(final WeShopReceiverAddressMgtView view) {
		final ReceiverListInfo data = view.loadedData;
		view.activity.runOnUiThread(new Runnable() {
			public void run() {
				view.receiverData = data;
				new ReceiverListLoader(view).run();
			}
		});
	}

	/**
	 * Loads the list again.
	 */
	public static void refresh(WeShopReceiverAddressMgtView view) {
		new Thread(new ReceiverLoadTask(view)).start();
	}
}
