/*
 * Holds a row's title and icon views for ImageListAdapter. Both constructors ignore the adapter
 * and leave the fields null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView title;
    ImageView icon;

    private ViewHolder(ImageListAdapter adapter) {
    }

    ViewHolder(ImageListAdapter adapter, byte unused) {
        this(adapter);
    }
}
