/*
 * Handles the add-address button by opening BaseActivity for a new receiver address. It passes an
 * ActionItem of type 211 with IsModify and IsFirst set to false, and starts it under request code
 * 60234, the code ReceiverMgtResultHandler checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;

final class AddReceiverClickListener implements View.OnClickListener {
	private ReceiverListLoader loader;
	
	AddReceiverClickListener(ReceiverListLoader loader){
		this.loader = loader;
	}
	
	@Override
	public void onClick(View v) {
		//新建地址
		WeShopReceiverAddressMgtView.getProgressDialog(loader.view).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.loader.view), BaseActivity.class);

		ActionItem actionItem = new ActionItem();
		actionItem.type = 211;
		
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", actionItem);
		
		// The progress dialog shown above is dismissed as soon as this call returns, not when the
		// started screen finishes.
		WeShopReceiverAddressMgtView.getActivity(this.loader.view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(this.loader.view).dismiss();
	} 
}
