/*
 * Inflates the options list layout into itself, stores its ListView on the activity with one-pixel
 * dividers, then lets the activity fill the list. Storing the ListView first makes it available on
 * the activity by the time initList runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.OptionListActivity;
import cn.ralrotra.client2320362.R;

public final class OptionListView extends RelativeLayout
{
	public OptionListView(OptionListActivity activity, Context context){
		super(context);
		inflate(context, R.layout.option_list, this);
        activity.listView = ((ListView)findViewById(R.id.option_list));
        activity.listView.setDividerHeight(1);
        OptionListActivity.initList(activity);
	}
}
