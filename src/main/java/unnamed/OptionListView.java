package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.OptionListActivity;

public final class OptionListView extends RelativeLayout
{
	/**
	 * Stores the ListView in the activity before initList runs, so initList can use
	 * activity.listView.
	 */
	public OptionListView(OptionListActivity activity, Context context){
		super(context);
		inflate(context, 2130903120, this);
        activity.listView = ((ListView)findViewById(2131296534));
        activity.listView.setDividerHeight(1);
        OptionListActivity.initList(activity);
	}
}
