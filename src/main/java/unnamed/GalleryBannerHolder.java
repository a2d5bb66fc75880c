/*
 * Caches a banner row's four views, so a recycled row skips the findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryBannerHolder {
    ImageView image;
    TextView title;
    TextView subtitle;
    TextView price;

    GalleryBannerHolder(GalleryAdapter adapter) {
    }
}
