package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeShopOrderCartView;

/**
 * Closes the checkout's failure dialog and loads the checkout again.
 */
public final class CartRetryListener implements DialogInterface.OnClickListener {

	private final WeShopOrderCartView view;

	public CartRetryListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new Thread(new CartLoadTask(this.view)).start();
	}
}
