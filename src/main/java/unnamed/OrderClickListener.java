/*
 * Opens a locally built action item, titled with the "more" string, through ActionHandler.open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;

final class OrderClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;
	OrderClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view){
		// All fields are fixed values: action 700, zid 0, type 200003 and source id "3", marked as
		// a local item.
		ActionItem actionItem = new ActionItem();
        actionItem.actionId = 700;
        actionItem.title = this.adapter.activity.getString(R.string.more);
        actionItem.zid = 0;
        actionItem.type = 200003;
        actionItem.sourceId = "3";
        actionItem.localItem = true;
        ActionHandler.open(this.adapter.activity, actionItem, null);
	}
}
