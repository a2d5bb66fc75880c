/*
 * Holds an order row's child views, found once when the row is inflated and then reused by
 * MyOrderAdapter; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

public final class OrderViewHolder {
	TextView titleView;
	ImageView imageView;
	TextView dateView;
	TextView specView;
	TextView priceView;
	TextView countView;
	TextView action1View;
	TextView action2View;
	
	OrderViewHolder(WeShopMyOrderView view) {}
}
