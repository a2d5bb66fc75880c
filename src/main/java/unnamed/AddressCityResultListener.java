/*
 * Handles the result from the city picker: only request 60234 with result 10000 is taken, and the
 * returned preCity list fills province, city and district in that order.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressAddView;

public final class AddressCityResultListener implements ActivityResultListener
{
	private WeShopReceiverAddressAddView view;
	
	public AddressCityResultListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != 60234 || resultCode != 10000)
		{
			return;
		}
		else
		{
			// The list is stored on the view before use; a missing or empty list leaves the form
			// unchanged.
			WeShopReceiverAddressAddView.setCities(view, data
				.getParcelableArrayListExtra("preCity"));
			
			if (WeShopReceiverAddressAddView.getCities(view) == null ||
				WeShopReceiverAddressAddView.getCities(view).size() <= 0)
			{
				return;
			}
			else
			{
				WeShopReceiverAddressAddView.getProvinceView(view).setText(
					((CityItem) WeShopReceiverAddressAddView.getCities(view).get(0)).name);
				WeShopReceiverAddressAddView.getAddressData(view).provinceId = ((CityItem) WeShopReceiverAddressAddView
					.getCities(view).get(0)).id;
				
				// Each deeper level is set only when the list reaches it: with two entries,
				// province and city are filled, and the district text and id keep their old
				// values.
				if (WeShopReceiverAddressAddView.getCities(view).size() > 1)
				{
					WeShopReceiverAddressAddView.getCityView(view).setText(
						((CityItem) WeShopReceiverAddressAddView.getCities(view).get(1)).name);
					WeShopReceiverAddressAddView.getAddressData(view).cityId = ((CityItem) WeShopReceiverAddressAddView
						.getCities(view).get(1)).id;
					
					if (WeShopReceiverAddressAddView.getCities(view).size() > 2)
					{
						WeShopReceiverAddressAddView.getDistrictView(view).setText(
							((CityItem) WeShopReceiverAddressAddView.getCities(view).get(2)).name);
						WeShopReceiverAddressAddView.getAddressData(view).districtId = ((CityItem) WeShopReceiverAddressAddView
							.getCities(view).get(2)).id;
					}
				}
				
			}
		}
	}
}
