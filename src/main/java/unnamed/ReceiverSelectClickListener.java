/*
 * Opens receiver selection for the order. If the order has no receiver yet, the add form (type
 * 211, IsFirst true, IsModify false) opens at once on the UI thread; otherwise ReceiverFetchTask
 * fetches the list on a worker thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

public final class ReceiverSelectClickListener implements View.OnClickListener
{
	final WeShopOrderSubmitView view;
	
	public ReceiverSelectClickListener(WeShopOrderSubmitView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		WeShopOrderSubmitView.getLoadingDialog(view).show();
		
		if (!WeShopOrderSubmitView.getOrderInfo(view).hasReceiver)
		{
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(view).startActivityForResult(intent, 60234);
			// The loading dialog shown above is closed here because no fetch follows on this path.
			WeShopOrderSubmitView.getLoadingDialog(view).dismiss();
		}
		else
		{
			(new Thread(new ReceiverFetchTask(this))).start();
		}
	}
	
}
