package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ListRequest;
import unnamed.PageInfo;
import unnamed.StatusInfo;

/**
 * The base of the content lists: the list that an action item names, fetched from the server
 * (ApiClient.fetchList) under a progress dialog; a page that came is shown, a failed status or an
 * exception told.
 */
public abstract class CListView extends LinearLayout {

	BaseActivity activity;

	ActionItem item;

	ListRequest request;

	/**
	 * The page last fetched
	 */
	PageInfo data;

	ProgressDialog progressDialog;

	Handler handler = ActionHandler.handler;

	/**
	 * Fetches page 1 and shows it
	 */
	Runnable fetchRunnable = new Runnable() {
		public void run() {
			try {
				final PageInfo page = ApiClient.fetchList(activity, request, "", 1, 0, item.fetchOption);
				handler.post(new Runnable() {
					public void run() {
						progressDialog.dismiss();
						if (page.status.success) {
							data = page;
							show(page);
						} else {
							showStatus(activity, page.status);
						}
					}
				});
			} catch (Exception e) {
				progressDialog.dismiss();
				ActionHandler.showError(activity, e.getMessage(), null);
			}
		}
	};

	CListView(BaseActivity activity, ActionItem item, int layout) {
		super(activity);
		setOrientation(VERTICAL);
		setOrientation(VERTICAL);
		inflate(activity, layout, this);
		this.activity = activity;
		this.item = item;
		this.request = new ListRequest(item);
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading_page));
	}

	/**
	 * Fetches the list in the background.
	 */
	void load() {
		this.progressDialog.show();
		new Thread(this.fetchRunnable).start();
	}

	/**
	 * Shows the page fetched.
	 */
	abstract void show(PageInfo page);

	/**
	 * Tells a failed status.
	 */
	public void showStatus(Context context, StatusInfo status) {
		ActionHandler.showError(this.activity, status.returnCode, status);
	}

	/**
	 * Offers a failed status's choices (ActionHandler.getChoices); listener takes the one picked.
	 */
	void showChoices(Context context, StatusInfo status, CharSequence[] items, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(status.returnCode).setItems(items, listener).show();
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static Runnable getFetchRunnable(CListView view) {
		return view.fetchRunnable;
	}

	public static ProgressDialog getProgressDialog(CListView view) {
		return view.progressDialog;
	}
}
