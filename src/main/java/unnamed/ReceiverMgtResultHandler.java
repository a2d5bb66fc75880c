/*
 * Refreshes the address list when a screen started with request code 60234 returns result 10003.
 * The add and edit listeners start their screens with this code; any other result is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtResultHandler implements ActivityResultListener {

	private WeShopReceiverAddressMgtView view;
	public ReceiverMgtResultHandler(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 60234 && resultCode == 10003){
			//刷新数据
			WeShopReceiverAddressMgtView.refresh(this.view);
		}
	}
}
