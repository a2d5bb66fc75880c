package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ContentViewHolder {

	ContentViewHolder(ContentAdapter adapter) {
	}

	/**
	 * A row of the options list
	 */
	ContentViewHolder(OptionListAdapter adapter) {
	}

	ImageView icon;
	TextView title;
}
