/*
 * Fills a CListGridView's grid with one image cell per GridImageData from the grid's grid-item
 * list. Cells are squares of the grid's item size, with images centered rather than scaled and
 * loaded at that width. Clicking a cell makes GridItemClickListener reload the grid from page 1,
 * filtered by that entry's categoryId. UpdateListRunnable installs this adapter when a response
 * has grid items but no content items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.component.MyGridImageView;
import cn.ralrotra.client2320362.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
    /**
     * Package-visible so that GridItemClickListener can reach the grid.
     */
    final CListGridView grid;
    private BaseActivity activity;
    /**
     * UpdateListRunnable replaces this list on later pages before notifying.
     */
    ArrayList data;

    GridItemAdapter(CListGridView grid, BaseActivity activity) {
        this.grid = grid;
        this.data = CListGridView.getGridItems(grid);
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
        MyGridImageView imageView;
        if (convertView == null) {
            GridImageData item = (GridImageData) data.get(position);
            // A null item with no view to reuse returns null before any cell is built.
            if (item == null) {
                return null;
            }
            imageView = new MyGridImageView(activity, true);
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(grid),
                    CListGridView.getItemSize(grid)));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (MyGridImageView) convertView;
        }

        // The item is read again here, because the lookup above runs only when a new cell is
        // built.
        GridImageData item = (GridImageData) data.get(position);
        activity.imageLoader.load(activity, ApiClient.getImageUrl(activity,
                item.imageUrl, CListGridView.getItemSize(grid), 0), imageView, activity.defaultImage, 0, 0,
                null, 0);
        imageView.setClickable(true);
        // A fresh listener on each bind makes a recycled cell filter by its current entry.
        imageView.setOnClickListener(new GridItemClickListener(this, item));
        return imageView;
    }

}
