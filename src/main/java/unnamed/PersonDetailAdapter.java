/*
 * Adapts a list of ActionItems to rows of the content_list_item layout. getView reuses a recycled
 * row, refreshes its icon and title, and binds a click that opens the row's item through
 * ActionHandler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * The person page's item list: each row (an ActionItem) shows its icon and title and opens it.
 */
public final class PersonDetailAdapter extends BaseAdapter {
	private BaseActivity activity;
	private ArrayList items;

	public PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Ids are positions, so they shift whenever the list's order changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		final ActionItem item = (ActionItem) this.items.get(position);
		if (convertView == null) {
			convertView = View.inflate(this.activity, R.layout.content_list_item, null);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.ContentListView_Image);
		// Clearing first keeps a recycled row from showing the previous item's icon while loading;
		// an empty iconUrl leaves the icon blank.
		icon.setImageBitmap(null);
		if (item.iconUrl.length() > 0) {
			this.activity.imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, item.iconUrl, 0, 0), icon, null, 0, 0, null, 0);
		}
		((TextView) convertView.findViewById(R.id.ContentListView_Tip)).setText(item.title);
		// A fresh listener is set on each bind because a recycled row may come from another
		// position; the final item makes the click open this row's entry.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionHandler.open(activity, item, null);
			}
		});
		return convertView;
	}
}
