/*
 * Backs a paged list of the user's orders. setup decides between the list and an empty-state
 * group, using the result's success flag and its item count, and registers two listeners on the
 * activity. refreshList copies the paging numbers from the current result and posts a
 * MyOrderRefresher to the handler, so the list update runs on a later pass of the looper. The
 * static methods give helper classes such as the loader and listeners read and write access to the
 * private page counters, loading flag, item list, handler and adapter. updateOrders swaps in a new
 * result and starts the item list over.
 */
package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.MyOrderAdapter;
import unnamed.MyOrderDismissDialogListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderLoader;
import unnamed.MyOrderRefresher;
import unnamed.MyOrderResultListener;
import unnamed.MyOrderScrollListener;
import unnamed.OrderListData;
import unnamed.OrderViewWrapper;

public class WeShopMyOrderView extends LinearLayout{

	private BaseActivity activity;
	private OrderListData orderData;

	private ListView listView;
	private TextView emptyText;

	private MyOrderAdapter adapter;

	private int currentPage;
	private int pageCount;
	/**
	 * Created when the view is constructed, so posted tasks run on the looper of the thread that
	 * built the view.
	 */
	private Handler handler = new Handler();
	private boolean loading = false;
	/**
	 * Raw list of accumulated order entries, returned as-is by getOrders. updateOrders clears it
	 * before taking a new result.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * -1 means no position is recorded. updateOrders resets it to -1.
	 */
	private int selectedPosition = -1;
	/**
	 * Handed out through getLoader, built with this view.
	 */
	private Runnable updateTask = new MyOrderLoader(this);

	/**
	 * Each static setter below stores its argument and returns that same value.
	 */
	public static int getLastVisibleItem(WeShopMyOrderView view) {
		return view.selectedPosition;
	}

	public static int setLastVisibleItem(WeShopMyOrderView view, int position) {
		view.selectedPosition = position;
		return position;
	}

	public static OrderListData setResult(WeShopMyOrderView view, OrderListData orderData) {
		view.orderData = orderData;
		return orderData;
	}

	public static MyOrderAdapter setAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
		view.adapter = adapter;
		return adapter;
	}

	/**
	 * The dialog's single close button is bound to this view through MyOrderDismissDialogListener.
	 */
	public static void showError(WeShopMyOrderView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(message)
				.setNeutralButton(R.string.dialog_close, new MyOrderDismissDialogListener(view)).show();
	}

	public static boolean setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.currentPage;
	}

	// Always restarts from the first page, whatever page is passed.
	public static int setPage(WeShopMyOrderView view, int page) {
		view.currentPage = 1;
		return 1;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	/**
	 * Post-increment: it returns the page before the step. With currentPage 2 it returns 2 and
	 * leaves 3.
	 */
	public static int nextPage(WeShopMyOrderView view) {
		return view.currentPage++;
	}

	/**
	 * Steps back the page that nextPage advanced, for a load that failed.
	 */
	public static int previousPage(WeShopMyOrderView view) {
		// Post-decrement, so it also returns the old value. With currentPage 3 it returns 3 and
		// leaves 2.
		return view.currentPage--;
	}

	public static Runnable getLoader(WeShopMyOrderView view) {
		return view.updateTask;
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.items;
	}

	public static OrderListData getResult(WeShopMyOrderView view) {
		return view.orderData;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static void onLoadSuccess(WeShopMyOrderView view) {
		view.refreshList();
	}

	public static MyOrderAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}


	public WeShopMyOrderView(Context context) {
		super(context);

		// Inflating with this as root attaches the layout's views as children, which is what lets
		// setup find them with findViewById.
		LayoutInflater.from(context).inflate(R.layout.weshopmyorderview, this);
	}

	/**
	 * orderData and its status must be non-null, because both are dereferenced before any check.
	 * Each call adds two more listeners to the activity.
	 */
	public final void setup(BaseActivity context, final OrderListData orderData) {
		this.activity = context;
		this.orderData = orderData;

		listView = (ListView) this.findViewById(R.id.orderlist);

		// The list is shown only when orderData.status.success is set and orderData.items has at least one entry.
		// Only then does it get a scroll listener and its first refresh. Otherwise the empty group
		// is shown, and its hint text is clickable.
		if (this.orderData.status.success
				&& this.orderData.items!=null&&this.orderData.items.size()>0){
					listView.setVisibility(View.VISIBLE);
					this.findViewById(R.id.emptygroup).setVisibility(View.GONE);
					listView.setOnScrollListener(new MyOrderScrollListener(this));
					refreshList();
				}else{
					listView.setVisibility(View.GONE);
					this.findViewById(R.id.emptygroup).setVisibility(View.VISIBLE);
					emptyText = (TextView)findViewById(R.id.emptyhint);
					emptyText.setOnClickListener(new MyOrderHomeClickListener(this));
                }

		activity.addListener(new MyOrderResultListener(this));
		activity.setTitleText(orderData.title, null);
		activity.addListener(new OrderViewWrapper(this));
	}


	/**
	 * Clearing items first means the new result does not get appended to entries from the old one.
	 */
	public final void updateOrders(OrderListData orderData) {
		selectedPosition = -1;
		this.items.clear();
		this.orderData = orderData;
		refreshList();
	}

	/**
	 * Does nothing while orderData is null. Otherwise paging must be non-null. For example,
	 * totalPages 5 and currentPage 1 give pageCount 5 and currentPage 1.
	 */
	private void refreshList() {
		if (this.orderData != null) {
			pageCount = this.orderData.paging.totalPages;
			currentPage = this.orderData.paging.currentPage;
			handler.post(new MyOrderRefresher(this));
		}
	}

}
