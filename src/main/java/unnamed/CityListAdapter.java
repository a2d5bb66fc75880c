/*
 * Adapter for the city picker over a list of CityItem entries supplied by the caller. getView
 * binds each row's name and colors the row by the view's level. It also attaches a
 * CityTouchListener for press feedback and a CityClickListener for the tap, both holding the row's
 * position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list by reference, so the caller's later
	 * changes to that list show through.
	 */
	public ArrayList cities = new ArrayList();
	final WeShopSelectCityView view;
	private LayoutInflater inflater;
	
	public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList data) {
		this.view = view;
		this.cities = data;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return this.cities.size();
	}
	
	public final Object getItem(int position) {
		return this.cities.get(position);
	}
	
	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityItem city = (CityItem) this.cities.get(position);
		// A null entry returns convertView unchanged, which may be null.
		if (city == null) {
			return convertView;
		}
		
		ViewHolder2 holder;
		View row;
		// Only a view tagged with a ViewHolder2 is reused; any other view gets a freshly inflated
		// row.
		if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ViewHolder2)) {
			row = convertView;
			holder = (ViewHolder2) convertView.getTag();
		}
		else {
			holder = new ViewHolder2(this, (byte) 0);
			row = this.inflater.inflate(R.layout.city_list_item, null);
			
			holder.textView = (TextView) row.findViewById(R.id.list_item);
			row.setTag(holder);
		}
		// An empty name leaves the text untouched, so a reused row keeps the name it showed
		// before.
		if (!city.name.equals("")) {
			holder.textView.setText(city.name);
		}
		
		row.setOnTouchListener(new CityTouchListener(this, position));
		
		// CityTouchListener repeats these color rules to restore the background after a press, so
		// any change here must be made there too.
		switch (WeShopSelectCityView.getLevel(this.view))
		  {
		  case 1:
			  if (position == 0) {
				  row.setBackgroundResource(R.color.list_row_alt);
			  }
			  else {
				  row.setBackgroundResource(R.color.list_row);
			  }
	          break;
		  case 2:
			  if (position == 0) {
				  row.setBackgroundResource(R.color.list_row_alt);
			  }
			  else if (position == 1) {
				  // Rewrites the list_row_alt color string from #ffRRGGBB to #7fRRGGBB, which
				  // lowers the alpha to about half, so at level 2 row 1 is a paler shade of row 0.
				  row.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.list_row_alt).replace("#ff", "#7f")));
			  }
			  else {
				  row.setBackgroundResource(R.color.list_row);
			  }
			  break;
		  default:
			  row.setBackgroundResource(R.color.list_row);
		  }
		
		row.setOnClickListener(new CityClickListener(this, position));
		
		return row;
	}
}
