/*
 * Closes the argue screen when its back control is tapped, with no confirmation and nothing saved.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.WeShopArgueActivity;

public final class BackClickListener implements android.view.View.OnClickListener {
	private WeShopArgueActivity activity;

	public BackClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
