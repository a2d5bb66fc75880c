/*
 * Asks for confirmation when the pay control is tapped; the positive button runs
 * PayConfirmListener, and the negative button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2320362.WeShopPayActivity;

public final class PayClickListener implements android.view.View.OnClickListener {
	final WeShopPayActivity activity;

	public PayClickListener(WeShopPayActivity weshoppayactivity) {
		activity = weshoppayactivity;
	}

	@Override
	public final void onClick(View view) {
		(new AlertDialog.Builder(activity)).setIcon(2130837643).setTitle(2131165220).setMessage(2131165372).setPositiveButton(2131165217, new PayConfirmListener(this)).setNegativeButton(2131165218, null).show();
	}
}
