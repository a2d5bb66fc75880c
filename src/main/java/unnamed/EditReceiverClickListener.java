/*
 * Opens the edit screen for the address at this row's position. BaseActivity is started under
 * request code 60234 with that ReceiverAddress as ReceiverInfo and an ActionItem of type 200004.
 * ReceiverMgtResultHandler refreshes the list when result 10003 comes back for this code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class EditReceiverClickListener implements View.OnClickListener {
	private ReceiverListAdapter adapter;
	private int position;
	
	EditReceiverClickListener(ReceiverListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		//进入地址编辑页面
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
		// position is fixed when the row is bound, so this get fails if the address list has
		// shrunk below it since then.
		intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getReceiverData(this.adapter.view).addresses.get(this.position));
		
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200004;
		intent.putExtra("ActionItem", actionItem);
		
		this.adapter.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
