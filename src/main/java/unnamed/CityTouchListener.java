/*
 * Gives a city row press feedback. ACTION_DOWN paints the pressed color, and any later action
 * other than ACTION_MOVE, such as up or cancel, restores the row's normal background.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopSelectCityView;

final class CityTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;
	
	CityTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.list_view_down));
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// Uses the same level and position rules as CityListAdapter.getView, so a change to
			// one must be made in both.
			switch (WeShopSelectCityView.getLevel(this.adapter.view))
			  {
			  case 1:
				  if (this.position == 0) {
					  v.setBackgroundResource(R.color.list_row_alt);
				  }
				  else {
					  v.setBackgroundResource(R.color.list_row);
				  }
				break;
			  case 2:
				  if (this.position == 0) {
					  v.setBackgroundResource(R.color.list_row_alt);
				  }
				  else if (this.position == 1) {
					  v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.list_row_alt).replace("#ff", "#7f")));
				  }
				  else {
					  v.setBackgroundResource(R.color.list_row);
				  }
				break;
			  default:
				  v.setBackgroundResource(R.color.list_row);
			  }
		}
		// Returning false leaves the event unconsumed, so the row's CityClickListener still
		// receives the tap.
		return false;
	}
}
