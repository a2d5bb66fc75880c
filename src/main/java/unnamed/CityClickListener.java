/*
 * Handles a tap on a city picker row by comparing the row position with the view's current level.
 * A row at or past the level either loads the next level on a worker thread (level below 2) or, at
 * level 2, returns the picked cities to the caller with result 10000. A row below the level closes
 * the picker.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client2320362.view.WeShopSelectCityView;

final class CityClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	final int position;
	
	CityClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(View v) {
		WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
		// Example: at level 1, row 0 closes the picker and row 2 starts a load. At level 2, rows 0
		// and 1 close it, and row 3 is appended to preCities and returned.
		if (this.position >= WeShopSelectCityView.getLevel(this.adapter.view)) {
			if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
				new Thread(new CitySelectTask(this)).start();
				// the task dismisses the dialog when the load ends
				return;
			}
			else {
				WeShopSelectCityView.getPreCities(this.adapter.view).add(this.adapter.cities.get(this.position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.view));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, intent);
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			}
		}
		else {
			if (this.position == 1) {
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			}
			else if (this.position == 0) {
				// Only row 0 at level 2 sets result 10001. Row 1, and row 0 at level 1, finish
				// without setting a result.
				if (WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
					WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
				}
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			}
		}
		// Dismissed here for every row that starts no load.
		WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
	}
}
