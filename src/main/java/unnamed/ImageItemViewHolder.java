package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cache the image subitem
 */
final class ImageItemViewHolder {
	/**
	 * Holds the row's views so they are looked up only once.
	 */
	ImageView icon;
	TextView label;

	// Constructor
	ImageItemViewHolder(ImageViewerAdapter adapter) {}
}
