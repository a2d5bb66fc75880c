package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a tag row's views (tag_list_item): its title and its new / hot icon.
 */
final class TagItemHolder {
	TextView text;
	ImageView tagIcon;

	TagItemHolder(BaseAdapter adapter) {
	}
}
