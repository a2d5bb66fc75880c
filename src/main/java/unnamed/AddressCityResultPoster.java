/*
 * Runs on the view's handler after a failed city fetch and shows the server's return code text
 * through the view's message helper.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressAddView;

final class AddressCityResultPoster implements Runnable
{
	AddressCityResultPoster(AddressCityLoadTask task, CityListResponse result)
	{
		this.task = task;
		this.result = result;
	}
	
	private CityListResponse result;
	private AddressCityLoadTask task;
	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showMessage(task.owner.view, WeShopReceiverAddressAddView
			.getActivity(task.owner.view), result.status.returnCode);
		
	}
	
}
