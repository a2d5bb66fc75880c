/*
 * Relays results for request code 60234. Result 10000 is passed up with its data and the picker
 * finishes; result 10001 only finishes it; any other pair is ignored. These are the result codes
 * CityClickListener sets.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2320362.view.WeShopSelectCityView;

public final class CityResultHandler implements ActivityResultListener {

	private WeShopSelectCityView view;
	
	public CityResultHandler(WeShopSelectCityView view) {
		this.view = view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 60234 && resultCode == 10000){
			WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
			WeShopSelectCityView.getActivity(this.view).finish();
		}else if(requestCode == 60234 && resultCode == 10001){
			WeShopSelectCityView.getActivity(this.view).finish();
		}
	}
}
