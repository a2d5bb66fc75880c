/*
 * Runs on the view's handler and posts the no-areas toast back onto that same handler, so it runs
 * on a later turn of the queue.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressAddView;

final class AddressErrorPoster implements Runnable
{
	final AddressCityLoadTask task;
	
	AddressErrorPoster(AddressCityLoadTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.getHandler(task.owner.view).post(
			new AddressErrorToast(this));
	}
	
}
