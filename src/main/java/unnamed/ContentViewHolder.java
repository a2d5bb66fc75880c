package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ContentViewHolder {

	ContentViewHolder(ContentAdapter contentadapter) {
	}

	ImageView icon;
	TextView title;
}
