/*
 * Adapter of the full list view that reads the view's item list on each call, so the count and the
 * rows follow that list. getView builds a whole row per call. It sets the background by position
 * parity and adds a touch listener that knows the position, plus a click to the item's action when
 * there is one. It loads the image through the activity's image loader, with a tap that opens the
 * viewer, then sets the texts and inflates one button per action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CListFullView;

/**
 * The full list's rows: image, title, summary and a button per action of the item, in
 * alternating colours that mark the row touched. A tap on the row opens the item's action, on the
 * image the image viewer.
 */
public final class ContentAdapterHolder extends BaseAdapter {

	final CListFullView fullView;

	final Context context;

	public ContentAdapterHolder(CListFullView fullView, Context context) {
		this.fullView = fullView;
		this.context = context;
	}

	public int getCount() {
		return CListFullView.getItems(this.fullView).size();
	}

	public Object getItem(int position) {
		return CListFullView.getItems(this.fullView).get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContentInfo item = (ContentInfo) getItem(position);
		BaseActivity activity = (BaseActivity) this.context;
		View row = LayoutInflater.from(this.context).inflate(R.layout.full_list_item, null);
		// Odd positions take list_row and even ones list_row_alt, e.g. rows 0, 1 and 2 get alt,
		// row, alt.
		row.setBackgroundColor(activity.getResources().getColor(position % 2 == 1 ? R.color.list_row : R.color.list_row_alt));
		row.setOnTouchListener(new AlternatingTouchListener(this, position));
		if (item.action != null) {
			row.setOnClickListener(new ShareClickListener2(this, item));
		}
		ImageView image = (ImageView) row.findViewById(R.id.listimage);
		activity.imageLoader.load(activity, ApiClient.getImageUrl(activity, item.imageUrl, 0, 0), image, activity.defaultImage, 0, 0, null, 0);
		image.setOnClickListener(new OpenImageViewerListener(this, item));
		((TextView) row.findViewById(R.id.listtitle)).setText(item.title);
		((TextView) row.findViewById(R.id.listsubtitle)).setText(item.summary);
		LinearLayout buttons = (LinearLayout) row.findViewById(R.id.buttons);
		for (int i = 0; i < item.actions.size(); i++) {
			ActionItem action = (ActionItem) item.actions.get(i);
			// Inflated with buttons as the parent but not attached, so full_list_button's layout
			// params apply before addView attaches it.
			TextView button = (TextView) LayoutInflater.from(this.context).inflate(R.layout.full_list_button, buttons, false);
			button.setText(action.title);
			button.setOnTouchListener(new TouchHighlightListener(this));
			button.setOnClickListener(new RemoveItemClickListener(this, action, item));
			buttons.addView(button);
		}
		return row;
	}
}
