/*
 * Picks the address at this row's position. It is returned to the caller as the ReceiverInfo extra
 * with result 10002, and the screen finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectReceiverClickListener implements View.OnClickListener {
	private ReceiverListAdapter adapter;
	private int position;
	
	SelectReceiverClickListener(ReceiverListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		//选择地址
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getReceiverData(this.adapter.view).addresses.get(this.position));
		this.adapter.activity.setResult(10002, intent);
		// finish only schedules the close, so the dialog dismissal after it still runs in this
		// call.
		this.adapter.activity.finish();
		
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
