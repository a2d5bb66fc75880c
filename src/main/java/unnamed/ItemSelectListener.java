package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2320362.main;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {

	public ItemSelectListener(main mainactivity) {
		activity = mainactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		if (adapterview != main.getMenuView(activity)) {
			if (main.getConfig(activity).itemGroups.size() > i) {
				if (((ItemGroup) main.getConfig(activity).itemGroups.get(i)).items.size() > 1) {
					InnerItem inneritem = new InnerItem(true,
							(ItemGroup) main.getConfig(activity).itemGroups.get(i), null);
					ActionHandler.open(activity,
							(ActionItem) (((ItemGroup) main.getConfig(activity).itemGroups
									.get(i)).items.get(0)), inneritem);
				} else if (((ItemGroup) main.getConfig(activity).itemGroups.get(i)).items.size() == 1) {
					ActionHandler.open(activity,
							(ActionItem) (((ItemGroup) main.getConfig(activity).itemGroups
									.get(i)).items.get(0)), null);
				}
			}
		}
	}

	private main activity;
}
