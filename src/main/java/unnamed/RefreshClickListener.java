/*
 * Footer click handler that shows the waiting layout, marks the list view as loading, and runs its
 * load task on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

final class RefreshClickListener implements View.OnClickListener {
	private MessageHistoryAdapter	adapter;

	RefreshClickListener(MessageHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		v.findViewById(R.id.waitLayout).setVisibility(View.VISIBLE);
		
		// Loading is marked before the thread starts, so during the load getView keeps returning
		// the recycled footer as it is.
		WeShopMessageHistroyListView.startLoading(adapter.listView);
		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.listView)).start();
	}
}
