/*
 * Loads the buyer's receiver list on a worker thread and opens the list screen (action type 210)
 * with it, returning under request 60234.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

final class ReceiverFetchTask implements Runnable
{
	ReceiverFetchTask(ReceiverSelectClickListener owner)
	{
		this.owner = owner;
	}
	
	private ReceiverSelectClickListener owner;
	
	@Override
	public final void run()
	{
		try
		{
			ReceiverListInfo result =
				ApiClient.getReceiverList(WeShopOrderSubmitView
					.getActivity(owner.view));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.view),
				BaseActivity.class);
			ActionItem iReceiverAddress = new ActionItem();
			iReceiverAddress.type = 210;
			intent.putExtra("ReceiverInfo", result);
			intent.putExtra("ActionItem", iReceiverAddress);
			WeShopOrderSubmitView.getActivity(owner.view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getLoadingDialog(owner.view).dismiss();
		}
		
		catch (Exception e)
		{
			// On failure the error is only printed; the loading dialog is still closed so the
			// screen is not left blocked.
			e.printStackTrace();
			WeShopOrderSubmitView.getLoadingDialog(owner.view).dismiss();
		}
		
	}
	
}
