/*
 * Holds the avatar, name, time and badge views of one history row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

public final class MessageHistoryHolder {
	 ImageView avatar;
	 TextView nameText;
	 TextView timeText;
	 ImageView badgeIcon;

	 MessageHistoryHolder(WeShopMessageHistroyListView view) {}
}
