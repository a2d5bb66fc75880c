/*
 * Row holder for the city list; neither constructor keeps its arguments.
 */
package unnamed;

import android.widget.TextView;

final class ViewHolder2
{
	private ViewHolder2(CityListAdapter adapter)
	{
		
	}
	
	ViewHolder2(CityListAdapter adapter, byte marker)
	{
		this(adapter);
	}
	
	TextView textView;

}
