/*
 * Holds the four child views of a picture cell so PicGridAdapter can rebind a recycled cell
 * without finding them again. The adapter argument is not kept.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PicViewHolder {
	public ImageView deleteButton;
	public View overlay;
	public ImageView picImage;
	public TextView progressText;

	PicViewHolder(PicGridAdapter picGridAdapter) {
	}
}
