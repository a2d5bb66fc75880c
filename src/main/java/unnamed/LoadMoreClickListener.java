/*
 * Click handler for the load-more footer row: it shows the footer's loading indicator, advances
 * the list view's page and starts that view's loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

 final class LoadMoreClickListener implements View.OnClickListener {
    private MessageListAdapter adapter;
	LoadMoreClickListener(MessageListAdapter adapter){
		this.adapter=adapter;
	}
	
	@Override
	public final void onClick(View v) {
        v.findViewById(R.id.home_message_loading).setVisibility(View.VISIBLE);
        // The page is advanced before the thread starts, so the loader requests the next page.
        WeShopMessageLastListView.nextPage(adapter.listView);
        new Thread(WeShopMessageLastListView.getLoader(adapter.listView)).start();
	}

}
