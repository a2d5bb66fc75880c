package cn.ralrotra.client2320362;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options screen, opened by the home menu's last row: scan, settings, update check, share the
 * app, account and my orders. "HideAccount" (the home config's) hides the account dialog's Manage.
 */
public class OptionListActivity extends BaseActivity {

	/**
	 * The UI thread's handler, for the update check's results
	 */
	public Handler handler;

	/**
	 * The list, set by OptionListView
	 */
	public ListView listView;

	public boolean manageAccountHidden;

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		this.handler = new Handler();
		this.manageAccountHidden = getIntent().getBooleanExtra("HideAccount", false);
		setTitle(R.string.more);
		setContentView(new OptionListView(this, this));
	}

	/**
	 * Fills the list with the options, each by the id that picks its action.
	 */
	public static void initList(OptionListActivity activity) {
		int[] texts = { R.string.option_scan, R.string.option_settings, R.string.option_update, R.string.option_share,
				R.string.account_info, R.string.option_orders };
		ArrayList items = new ArrayList();
		for (int i = 0; i < texts.length; i++) {
			items.add(new OptionItem(activity, activity.getString(texts[i]), i + 1));
		}
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
