/*
 * Click handler that brings the main activity to the front from the order view's activity. The
 * flags below make it return to an existing main instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.main;
import cn.ralrotra.client2320362.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener {
	private  WeShopMyOrderView listView;
	public MyOrderHomeClickListener(WeShopMyOrderView listView) {
		this.listView=listView;
	}
	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(listView), main.class);
        // CLEAR_TOP and SINGLE_TOP together reuse an existing main instance and drop the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(listView).startActivity(intent);
    }
}
