/*
 * Caches a plain gallery row's image, name and subtitle views for reuse through the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryItemHolder {
    ImageView image;
    TextView name;
    TextView subtitle;

    GalleryItemHolder(GalleryAdapter adapter) {
    }
}
