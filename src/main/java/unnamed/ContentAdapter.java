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

	public ContentAdapter(main mainactivity, Context context1,
			ArrayList arraylist) {
		super();
		activity = mainactivity;
		context = context1;
		items = arraylist;
		inflater = (LayoutInflater) context1
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem actionitem = (ActionItem) items.get(i);
		ContentViewHolder contentviewholder;
		if ((view == null) || (view.getTag() == null)
				|| (!(view.getTag() instanceof ContentViewHolder))) {
			contentviewholder = new ContentViewHolder(this);
			view = inflater.inflate(R.layout.content_list_item, null);
			contentviewholder.icon = (ImageView) view
					.findViewById(R.id.ContentListView_Image);
			contentviewholder.title = (TextView) view
					.findViewById(R.id.ContentListView_Tip);
			view.setTag(contentviewholder);
		} else {
			contentviewholder = (ContentViewHolder) view.getTag();
		}
		// the last entry is the options item, all others are content items
		if (i != items.size() - 1) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			// pick the icon size that matches the screen density
			String s1 = actionitem.iconUrl;
			if (displaymetrics.density == 0.75D) {
				s1 = s1.replace("32x32", "48x48");
			} else {
				if (displaymetrics.density == 1D) {
					s1 = s1.replace("32x32", "64x64");
				} else {
					if (displaymetrics.density == 1.5D) {
						s1 = s1.replace("32x32", "96x96");
					} else if (displaymetrics.density == 2D) {
						s1 = s1.replace("32x32", "128x128");
					} else {
						s1 = s1.replace("32x32", "64x64");
					}
				}
			}
			String s = ApiClient.getImageUrl(context, s1, 0, 0);
			activity.imageLoader.load(context, s, contentviewholder.icon, null, 0, 0, null, 0);
			contentviewholder.title.setText(actionitem.title);
			view.setOnClickListener(new ContentClickListener(this, actionitem));
		} else {
			contentviewholder.icon.setImageResource(R.drawable.ic_options);
			contentviewholder.title.setText(activity.getResources().getString(
					R.string.more));
			view.setOnClickListener(new OptionListClickListener(this));
		}
		return view;
	}

	private LayoutInflater inflater;
	private ArrayList items;
	Context context;
	final main activity;
}
