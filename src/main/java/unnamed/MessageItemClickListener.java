/*
 * Opens a type 240 action for a tapped message row, in the list view's activity. It passes the
 * row's user id as ToUID and fixes ItemId at 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

final class MessageItemClickListener implements View.OnClickListener {
    private MessageEntry message;
	private MessageListAdapter adapter;
	MessageItemClickListener(MessageListAdapter adapter,MessageEntry message){
		this.adapter=adapter;
		this.message=message;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
        item.type = 240;
        // For a userId of 42 this builds "&ToUID=42&ItemId=0".
        item.actionParam = "&ToUID=" + this.message.userId + "&ItemId=0";
        ActionHandler.open(WeShopMessageLastListView.getActivity(adapter.listView), item, null);
	}

}
