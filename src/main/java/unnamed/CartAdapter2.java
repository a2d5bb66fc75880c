package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout's rows: the cart's, without check boxes and Delete; a shop's header with its total,
 * and after its last item the shop's delivery and promotions.
 */
public final class CartAdapter2 extends CartAdapter {

	private final WeShopOrderCartView checkout;

	public CartAdapter2(WeShopOrderCartView checkout, ArrayList items, BaseActivity activity) {
		super(null, items, activity);
		this.checkout = checkout;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = row(this.activity, convertView, parent);
		CartItem item = (CartItem) this.items.get(position);
		CartItemHolder holder = bind(this.activity, row, item, false);
		holder.totalText.setText(WeShopOrderCartView.accessCurrencySymbol(this.checkout) + String.format("%.2f", new Object[] { Double.valueOf(item.total) }));
		LinearLayout details = (LinearLayout) row.findViewById(R.id.cart_details);
		details.setVisibility(item.lastInGroup ? View.VISIBLE : View.GONE);
		if (item.lastInGroup) {
			this.checkout.renderRows((List) this.checkout.detailRows.get(Integer.valueOf(item.groupIndex)), details);
		}
		return row;
	}
}
