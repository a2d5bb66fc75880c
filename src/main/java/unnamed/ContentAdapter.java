/*
 * List adapter over action items. Every row except the last shows an item's icon and title and
 * opens that item when clicked. The last row is a fixed options entry that opens the option list.
 * Rows reuse a tagged view holder, and each content row's icon URL is rewritten to a size matching
 * the screen density before the activity's image loader fetches it.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.main;

import java.util.ArrayList;

public final class ContentAdapter extends BaseAdapter {

	public ContentAdapter(main activity, Context context,
			ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		// The count includes the trailing options row, so the list must end with an entry for it.
		// That entry is cast to ActionItem but its fields are never read.
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		ContentViewHolder holder;
		// A fresh row is inflated when there is nothing to recycle or the recycled view lacks a
		// holder of this type, so a view with some other tag is never cast.
		if ((convertView == null) || (convertView.getTag() == null)
				|| (!(convertView.getTag() instanceof ContentViewHolder))) {
			holder = new ContentViewHolder(this);
			convertView = inflater.inflate(R.layout.content_list_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.ContentListView_Image);
			holder.title = (TextView) convertView
					.findViewById(R.id.ContentListView_Tip);
			convertView.setTag(holder);
		} else {
			holder = (ContentViewHolder) convertView.getTag();
		}
		// the last entry is the options item, all others are content items
		if (position != items.size() - 1) {
			// The display metrics are read again for each content row.
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			// pick the icon size that matches the screen density
			String iconUrl = item.iconUrl;
			// The density picks the replacement for the 32x32 marker: 0.75 gives 48x48, 1 gives
			// 64x64, 1.5 gives 96x96, 2 gives 128x128 and any other value 64x64. At density 1.5,
			// "icons/32x32/a.png" becomes "icons/96x96/a.png", and a URL without the marker passes
			// unchanged.
			if (metrics.density == 0.75D) {
				iconUrl = iconUrl.replace("32x32", "48x48");
			} else {
				if (metrics.density == 1D) {
					iconUrl = iconUrl.replace("32x32", "64x64");
				} else {
					if (metrics.density == 1.5D) {
						iconUrl = iconUrl.replace("32x32", "96x96");
					} else if (metrics.density == 2D) {
						iconUrl = iconUrl.replace("32x32", "128x128");
					} else {
						iconUrl = iconUrl.replace("32x32", "64x64");
					}
				}
			}
			activity.imageLoader.load(context, ApiClient.getImageUrl(context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
			holder.title.setText(item.title);
			// A new listener is set on each bind, so a recycled row opens the item it now shows
			// rather than its previous one.
			convertView.setOnClickListener(new ContentClickListener(this, item));
		} else {
			holder.icon.setImageResource(R.drawable.ic_options);
			holder.title.setText(activity.getResources().getString(
					R.string.more));
			// Reset here as well, because the recycled view may have carried a content listener.
			convertView.setOnClickListener(new OptionListClickListener(this));
		}
		return convertView;
	}

	private LayoutInflater inflater;
	private ArrayList items;
	/**
	 * Package-visible so the click listeners can reach the context and the activity.
	 */
	Context context;
	final main activity;
}
