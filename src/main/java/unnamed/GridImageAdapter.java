/*
 * Fills a CListGridView's grid with one square image cell per content item. Each cell is sized to
 * the grid's item size and loads the item's image at that size. Cells are reused from convertView,
 * and a click opens the item through GridImageClickListener. UpdateListRunnable installs this
 * adapter on page 1 and swaps its data on later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.component.MyGridImageView;
import cn.ralrotra.client2320362.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
    BaseActivity activity;
    /**
     * Package-visible so that UpdateListRunnable can point it at the grown list before
     * notifyDataSetChanged.
     */
    ArrayList data;
    private CListGridView grid;

    GridImageAdapter(CListGridView grid, BaseActivity activity) {
        this.grid = grid;
        this.data = CListGridView.getContentItems(grid);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return data.size();
    }

    @Override
    public final Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo item = (ContentInfo) data.get(position);
        MyGridImageView imageView;

        if (convertView == null) {
            // A null item with no view to reuse returns null before any view is built.
            if (item == null) {
                return null;
            }
            imageView = new MyGridImageView(activity, true);
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(grid),
                    CListGridView.getItemSize(grid)));
            // The cell is a fixed item-size square, and adjustViewBounds is off so the loaded
            // image does not resize the cell.
            imageView.setAdjustViewBounds(false);
        } else {
            imageView = (MyGridImageView) convertView;
        }
        activity.imageLoader.load(activity, ApiClient.getImageUrl(activity,
                item.imageUrl, CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)), imageView, activity.defaultImage, 0, 0,
                null, 0);
        // The listener is replaced on every bind, so a recycled cell opens its current item rather
        // than the one it showed before.
        imageView.setClickable(true);
        imageView.setOnClickListener(new GridImageClickListener(activity, item));
        return imageView;
    }
}
