/*
 * Builds an action item by hand and hands it to a new BaseActivity; the answer reaches the calling
 * activity's onActivityResult with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopOrderCartView;

/**
 * The checkout's address bar: opens the receiver list (type 210) to pick one, request 60234.
 */
public class AddressClickListener implements View.OnClickListener {

	final WeShopOrderCartView view;

	public AddressClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public void onClick(View bar) {
		BaseActivity activity = WeShopOrderCartView.accessActivity(this.view);
		// Unset fields keep their defaults, so server is "" and the app's own server is used.
		ActionItem item = new ActionItem();
		item.type = 210;
		item.title = activity.getString(R.string.receiver_info_prompt);
		activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
	}
}
