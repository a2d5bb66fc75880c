package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.main;
import cn.ralrotra.client2320362.view.WeShopMyOrderView;

/**
 * Returns to the main activity from the order list.
 */
public final class MyOrderHomeClickListener implements View.OnClickListener {
	private  WeShopMyOrderView listView;
	public MyOrderHomeClickListener(WeShopMyOrderView listView) {
		this.listView=listView;
	}
	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(listView), main.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP. Together
        // they reuse an existing main instance and drop the activities above it.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        WeShopMyOrderView.getActivity(listView).startActivity(intent);
    }
}
