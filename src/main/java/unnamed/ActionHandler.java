package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.FileListActivity;
import cn.ralrotra.client2320362.HtmlModeActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.ShareActivity;
import cn.ralrotra.client2320362.WeShopArgueActivity;
import cn.ralrotra.client2320362.WeShopPayActivity;
import cn.ralrotra.client2320362.MediaPlayerActivity;

import java.util.ArrayList;

/**
 * 操作处理: opens an action item by its type, and shows errors
 */
public final class ActionHandler {

	/**
	 * The UI thread's handler
	 */
	public static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Opens item; inner carries the group it was opened from, or null.
	 */
	public static void open(Context context, ActionItem item, InnerItem inner) {
		if (!item.localItem && (item.type == 0 || item.type == 2 || item.type == 3 || item.type == 301)) {
			// a page by type (content show, commodity, post, person): loaded first, then shown by
			// BaseActivity ("HtmlPageInfo"); an item that the app makes itself has no page there
			new LoadPageTask2(context, item, "", 0, inner, null, null).execute(new Object[0]);
			return;
		}
		switch (item.type) {
		case 500:
			// a module page: loaded first, then shown by BaseActivity ("ModulePage")
			new LoadPageTask(context, item, "", 0, inner, null, null).execute(new Object[0]);
			return;
		case 600:
			// a shared item: the server hands its action by the id in SourceID
			new ShareActionLoadTask((Activity) context).execute(new Object[] { item.sourceId });
			return;
		// HTML mode, full screen; the downloaded files
		case 701:
		case 702:
			context.startActivity(new Intent(context, item.type == 701 ? HtmlModeActivity.class : FileListActivity.class).putExtra("ActionItem", item));
			return;
		case 402:
			// a list's drop of its item (the full list's button): the server's result
			loadResult((Activity) context, item, "", inner);
			return;
		case 220:
			// a shop item (its id in SourceID): loaded first, then shown by BaseActivity ("WeShopItemInfo")
			new DetailLoadTask(context, item, 0, inner, null, null).execute(new Object[0]);
			return;
		case 231:
		case 232:
			// the order form of an item (its ItemId in ActionParam), or of the user's last order
			// (232): loaded first, then shown by BaseActivity ("OrderInfo")
			new SubmitOrderTask(context, item, 0, inner, null, null).execute(new Object[0]);
			return;
		case 234:
			// an order's payment ("&OID=" and the seller's "&toUID=" in ActionParam): my orders, which
			// opens it, reloads when it is paid (60235)
			((Activity) context).startActivityForResult(new Intent(context, WeShopPayActivity.class).putExtra("TID", param(item, "OID"))
					.putExtra("toUID", Long.parseLong(param(item, "toUID"))).putExtra("RequestCode", 60235), 60235);
			return;
		case 246:
			// an order's evaluation ("&OID=" in ActionParam): my orders, which opens it, reloads when
			// it is taken (60235)
			((Activity) context).startActivityForResult(new Intent(context, BaseActivity.class).putExtra("ActionItem", item), 60235);
			return;
		case 245:
			// an order's dispute
			context.startActivity(new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item));
			return;
		}
		// type 800: a video, in the player
		Intent intent = new Intent(context, item.type == 800 ? MediaPlayerActivity.class : BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", inner);
		if (item.type == 240) {
			// a conversation: the screen that opens it hears when it closes (result 60235)
			((Activity) context).startActivityForResult(intent, 240);
			return;
		}
		context.startActivity(intent);
	}

	/**
	 * The value of key in item's ActionParam ("&key=value&..."), "" without it
	 */
	static String param(ActionItem item, String key) {
		String[] pairs = item.actionParam.split("&");
		for (int i = 0; i < pairs.length; i++) {
			if (pairs[i].startsWith(key + "=")) {
				return pairs[i].substring(key.length() + 1);
			}
		}
		return "";
	}

	/**
	 * Opens action, an action item's JSON; another link (a phone's tel:, a web page) in the app
	 * that shows it.
	 */
	public static void startAction(Context context, String action, InnerItem inner) {
		try {
			if (action.startsWith("{")) {
				open(context, new ActionItem(action), inner);
			} else {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action)));
			}
		} catch (JsonException e) {
			ApiClient.log("Not opened: " + action + ": " + e.getMessage());
		}
	}

	/**
	 * Opens the first of items, with all of them as its tabs when there are several.
	 */
	public static void openGroup(Context context, ArrayList items) {
		if (items.size() > 1) {
			ItemGroup group = new ItemGroup();
			group.items = items;
			open(context, (ActionItem) items.get(0), new InnerItem(true, group, null));
		} else if (items.size() == 1) {
			open(context, (ActionItem) items.get(0), null);
		}
	}

	/**
	 * Fetches item's result (/action/Result) with the parameters in extra, each beginning with "&",
	 * then shows or opens it; inner goes to what it opens.
	 */
	public static void loadResult(Activity activity, ActionItem item, String extra, InnerItem inner) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(activity.getString(R.string.loading_page));
		dialog.show();
		new ResultLoadThread(null, activity, item, extra, inner, dialog).start();
	}

	/**
	 * The choices a failed status offers: the titles of its suggested actions, Retry unless
	 * NoRetry, and Close last.
	 */
	public static CharSequence[] getChoices(Context context, StatusInfo status) {
		int size = status.suggestActions.size();
		CharSequence[] items = new CharSequence[size + (status.noRetry.booleanValue() ? 1 : 2)];
		for (int i = 0; i < size; i++) {
			items[i] = ((ActionItem) status.suggestActions.get(i)).title;
		}
		if (!status.noRetry.booleanValue()) {
			items[size] = context.getString(R.string.dialog_retry);
		}
		items[items.length - 1] = context.getString(R.string.dialog_close);
		return items;
	}

	/**
	 * Opens the share screen with title and the link url.
	 */
	public static void share(Activity activity, String title, String url) {
		activity.startActivity(new Intent(activity, ShareActivity.class).putExtra("Title", title).putExtra("URL", url));
	}

	/**
	 * Shows message in a dialog; from any thread.
	 */
	public static void showError(final Activity activity, final String message, StatusInfo status) {
		handler.post(new Runnable() {
			public void run() {
				if (!activity.isFinishing()) {
					new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(message)
							.setPositiveButton(R.string.dialog_ok, null).show();
				}
			}
		});
	}
}
