/*
 * Each cart row's Delete gets its own listener holding the adapter, the item and its position. A
 * click opens a confirm dialog whose OK hands these to DeleteCartClickListener and whose Cancel
 * goes to DismissClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2320362.R;

/**
 * A cart row's Delete: asks first, then the item at position goes.
 */
final class CartOperator implements View.OnClickListener {

	final CartAdapter cart;

	final CartItem2 item;

	final int position;

	CartOperator(CartAdapter cart, CartItem2 item, int position) {
		this.cart = cart;
		this.item = item;
		this.position = position;
	}

	public void onClick(View button) {
		new AlertDialog.Builder(this.cart.activity).setMessage(R.string.cart_delete_confirm)
				.setPositiveButton(R.string.dialog_ok, new DeleteCartClickListener(this, button))
				.setNegativeButton(R.string.dialog_cancel, new DismissClickListener(this)).show();
	}
}
