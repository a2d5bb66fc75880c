/*
 * Item click listener for the main activity's lists that opens the item group at the clicked
 * position in the activity's config.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2320362.main;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {

	public ItemSelectListener(main activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Clicks coming from the menu view are ignored here.
		if (parent != main.getMenuView(activity)) {
			// Positions beyond the configured groups do nothing.
			if (main.getConfig(activity).itemGroups.size() > position) {
				// A group of several items opens its first item with an InnerItem wrapping the
				// whole group. A single-item group opens that item alone, and an empty group does
				// nothing.
				if (((ItemGroup) main.getConfig(activity).itemGroups.get(position)).items.size() > 1) {
					InnerItem innerItem = new InnerItem(true,
							(ItemGroup) main.getConfig(activity).itemGroups.get(position), null);
					ActionHandler.open(activity,
							(ActionItem) (((ItemGroup) main.getConfig(activity).itemGroups
									.get(position)).items.get(0)), innerItem);
				} else if (((ItemGroup) main.getConfig(activity).itemGroups.get(position)).items.size() == 1) {
					ActionHandler.open(activity,
							(ActionItem) (((ItemGroup) main.getConfig(activity).itemGroups
									.get(position)).items.get(0)), null);
				}
			}
		}
	}

	private main activity;
}
