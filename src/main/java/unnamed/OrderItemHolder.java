/*
 * Caches a product row's image, text fields and two action buttons, so recycled rows skip the view
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemHolder {
	ImageView avatar;
	TextView badge;
	TextView titleText;
	TextView subtitleText;
	TextView statusText;
	TextView amountText;
	TextView actionButton1;
	TextView actionButton2;

	OrderItemHolder(OrderDetailAdapter adapter) {}

}
