/*
 * Caches the five text views of the order summary row.
 */
package unnamed;

import android.widget.TextView;

final class OrderSummaryHolder {
	TextView summaryLine1;
	TextView summaryLine2;
	TextView summaryLine3;
	TextView summaryLine4;
	TextView summaryLine5;

	OrderSummaryHolder(OrderDetailAdapter adapter) {}
}
