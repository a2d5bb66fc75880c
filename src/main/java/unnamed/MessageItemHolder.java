/*
 * Caches the five views of one message row, so a recycled row skips the findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

public final class MessageItemHolder {
	 ImageView avatar;
	 TextView unreadBadge;
	 TextView titleText;
	 TextView previewText;
	 TextView timeText;

	 MessageItemHolder(WeShopMessageLastListView listView) {}
}
