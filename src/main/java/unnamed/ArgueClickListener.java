/*
 * Shows the argue screen's progress dialog, then runs ArgueSubmitTask on a new thread; that task
 * closes the dialog on every path.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.WeShopArgueActivity;

public final class ArgueClickListener implements android.view.View.OnClickListener {
	final WeShopArgueActivity activity;

	public ArgueClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		WeShopArgueActivity.getProgressDialog(activity).show();
		(new Thread(new ArgueSubmitTask(this))).start();
	}
}
