/*
 * Loads an item's details off the UI thread, then either opens a detail screen or adds a detail
 * view in place. The constructor shows a spinner at once. doInBackground fetches and parses the
 * item into itemInfo, and onPostExecute, back on the UI thread, acts on itemInfo and dismisses the
 * spinner. mode chooses the outcome: 0 starts the screen, 1 starts it for a result, and a negative
 * value adds a WeShopDetailPageView to container.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.component.LayoutRelative;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class DetailLoadTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;
	private ItemDetail itemInfo;
	private ActionItem actionItem;
	private int mode;
	private Context context;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private Intent intent;
	
	/**
	 * Construct this on the UI thread, because the dialog is shown here. context is cast to
	 * Activity for errors and for mode 1, and to BaseActivity for a negative mode.
	 */
	public DetailLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(context.getString(R.string.loading_view_loading));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}
	
	protected final Object doInBackground(Object... params) {
		return loadItemDetail();
	}
	
	protected final void onPostExecute(Object result) {
		ItemDetail detail = (ItemDetail) result;
		// The field is checked rather than result; both hold the same object, since loadItemDetail
		// returns the field.
		if (this.itemInfo != null && this.itemInfo.status.success) {
			if (this.mode >= 0) {
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("WeShopItemInfo", this.itemInfo);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY keeps the opened screen out
				// of the back stack once the user leaves it.
				if (!this.actionItem.keepHistory) {
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				if (this.mode == 0) this.context.startActivity(this.intent);
				else if (this.mode == 1) ((Activity)this.context).startActivityForResult(this.intent, 60234);
			}
			else {
				WeShopDetailPageView detailView = new WeShopDetailPageView(this.context);
				detailView.setLayoutParams(this.params);
				detailView.bind((BaseActivity) this.context, this.actionItem, this.itemInfo);
				this.container.addView(detailView);
			}
		}
		else {
			// If loading threw, itemInfo stays null and its error was shown already.
			if (this.itemInfo != null)
				ActionHandler.showError((Activity)this.context, this.itemInfo.status.returnCode, this.itemInfo.status);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(detail);
	}
	
	private ItemDetail loadItemDetail() {
		try {
			// sourceId must parse as a long; otherwise the exception is caught, its message shown,
			// and the result is null.
			long itemId = Long.parseLong(this.actionItem.sourceId);
			
			// Example: sourceId "42" gives the base URL + "/weshop/item/WsItemDetails." +
			// extension + "?itemId=42" + the common parameters.
			String apiUrl = new StringBuilder().append(AppConfig.getBaseUrl(this.context, "")).append("/weshop/item/WsItemDetails.").append(AppConfig.extension)
				.append("?itemId=").append(itemId).append(AppConfig.getCommonParams(this.context)).toString();
			this.itemInfo = new ItemDetail(HttpClient.request(this.context, apiUrl, 0, true, false));
		}
		catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
			ActionHandler.showError((Activity) this.context, e.getMessage(), null);
		}
		return this.itemInfo;
	}
}
