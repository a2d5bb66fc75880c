/*
 * Feeds the image viewer's action list: each ActionItem becomes a row inflated from imagelayout,
 * with an icon, a label and a click action chosen by the item's type. Type 100 returns to the main
 * screen through OpenMainListener and type 105 saves the shown image through SaveImageListener;
 * both listeners read this adapter's context and activity fields. Row views are recycled through
 * an ImageItemViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.ImageViewerActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

/**
 * Adapter for the image viewer's action items
 */
public final class ImageViewerAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	final ImageViewerActivity activity;
	Context context;

	// Constructor
	public ImageViewerAdapter(ImageViewerActivity activity, Context ctx, ArrayList items) {
		this.activity = activity;
		context = ctx;
		this.items = items;
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Get the number of items in this listview
	@Override
	public int getCount() {
		return items.size();
	}

	// Get the object from the specified position
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	// Get the id which is the position from the item
	@Override
	public long getItemId(int position) {
		return position;
	}

	// Created when loading the view subitem
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageItemViewHolder holder;
		View v = convertView;
		// A recycled view is reused only when its tag is an ImageItemViewHolder; otherwise a fresh
		// row is inflated, so a view from another layout is never cast.
		if (v == null || v.getTag() == null || !(v.getTag() instanceof ImageItemViewHolder)) {
			holder = new ImageItemViewHolder(this);
			v = inflater.inflate(R.layout.imagelayout, null);
			holder.icon = (ImageView) v.findViewById(R.id.image_icon);
			holder.label = (TextView) v.findViewById(R.id.image_label);
			v.setTag(holder);
		} else {
			holder = (ImageItemViewHolder) v.getTag();
		}

		ActionItem item = (ActionItem) items.get(position);
		// Any other itemType leaves the row's icon, label and click listener as they were, whether
		// freshly inflated or recycled.
		if (item.itemType == 100) {
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.top_nav_logo));
			holder.label.setText(activity.getResources().getString(R.string.backtomain));
			v.setOnClickListener(new OpenMainListener(this));
		} else if (item.itemType == 105) {
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.download));
			holder.label.setText(activity.getResources().getString(R.string.downloadmangertext));
			v.setOnClickListener(new SaveImageListener(this));
		}

		return v;
	}
}
