/*
 * Shows the no_areas string through the address view's message helper, reaching the view through
 * the poster, then the load task, then the click listener.
 */
package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressAddView;

final class AddressErrorToast implements Runnable
{
	private AddressErrorPoster poster;
	
	AddressErrorToast(AddressErrorPoster poster)
	{
		this.poster = poster;
	}
	
	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showMessage(poster.task.owner.view,
			WeShopReceiverAddressAddView.getActivity(poster.task.owner.view),
			poster.task.owner.view.getResources().getString(R.string.no_areas));
	}
	
}
