/*
 * Returns from the finish view to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.main;
import cn.ralrotra.client2320362.view.WeShopFinishView;

public final class HomeClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public HomeClickListener(WeShopFinishView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
		// CLEAR_TOP removes the activities above an existing main instance, and SINGLE_TOP lets
		// that instance receive the intent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(view).startActivity(intent);
	}
}
