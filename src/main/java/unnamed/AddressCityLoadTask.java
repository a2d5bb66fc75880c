/*
 * Runs off the UI thread to fetch the first city level for the address form and routes the
 * outcome: a server failure goes to the view's handler as a message, a list with children opens
 * the city picker, and a list without children posts a no-areas notice.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressAddView;

final class AddressCityLoadTask implements Runnable
{
	final AddressAddClickListener owner;
	
	AddressCityLoadTask(AddressAddClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// The second argument takes the same place as the clicked city's id in the picker's
			// own fetch.
			CityListResponse result = ApiClient.fetchCities(WeShopReceiverAddressAddView
				.getActivity(owner.view), 1);
			
			if (!result.status.success)
			{
				WeShopReceiverAddressAddView.getHandler(owner.view).post(
					new AddressCityResultPoster(this, result));
			}
			else if (result.hasChildren)
			{
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(owner.view),
					BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", result);
				// Level 0 marks the first picker screen; each deeper pick passes its own level
				// plus one.
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem action = new ActionItem();
				action.type = 200005;
				intent.putExtra("ActionItem", action);
				WeShopReceiverAddressAddView.getActivity(owner.view).startActivityForResult(
					intent, 60234);
			}
			else
			{
				WeShopReceiverAddressAddView.getHandler(owner.view).post(
					new AddressErrorPoster(this));
			}
			
			owner.view.progressDialog.dismiss();
		}
		catch (Exception e)
		{
			// Dismissed here too, so a fetch that throws does not leave the progress dialog on
			// screen.
			owner.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
	
}
