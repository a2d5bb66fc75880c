package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

/**
 * The conversation's send button: sends the box's text off the UI thread.
 */
public final class MessageHistoryTaskHost implements View.OnClickListener {
	final WeShopMessageHistroyListView view;

	public MessageHistoryTaskHost(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	public final void onClick(View button) {
		new Thread(new SendMessageRunnable(this)).start();
	}
}
