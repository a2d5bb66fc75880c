package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.ShareActivity;
import cn.ralrotra.client2320362.MediaPlayerActivity;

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
		if (item.type == 600) {
			// a shared item: the server hands its action by the id in SourceID
			new ShareActionLoadTask((Activity) context).execute(new Object[] { item.sourceId });
			return;
		}
		// type 800: a video, in the player
		Intent intent = new Intent(context, item.type == 800 ? MediaPlayerActivity.class : BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", inner);
		context.startActivity(intent);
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
					new AlertDialog.Builder(activity).setIcon(2130837643).setTitle(2131165220).setMessage(message)
							.setPositiveButton(2131165217, null).show();
				}
			}
		});
	}
}
