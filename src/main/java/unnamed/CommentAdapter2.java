/*
 * Feeds a list view from a Tweet list that it holds by reference, which DetailBindTask, the tab
 * tasks and CommentAppendTask also change before they call notifyDataSetChanged. An item with
 * empty text is drawn as an author row built from the status_list_footer layout, and the row's
 * views are cached in a CommentViewHolder tag. A HintItem with text becomes a load-more row, which
 * starts the view's refresh runnable on a new thread when tapped. Any other item with text gets
 * the passed convertView back unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter2 extends BaseAdapter {
	/**
	 * Kept by reference from the constructor, so items added or removed elsewhere show up here
	 * after notifyDataSetChanged.
	 */
	ArrayList items;

	BaseActivity activity;

	final WeiboDetailPageView view;

	private LayoutInflater inflater;

	public CommentAdapter2(final WeiboDetailPageView view, BaseActivity activity, ArrayList items) {
		super();
		this.view = view;
		this.activity = activity;
		// One inflater is taken from the activity here and used for every row.
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Rows have no distinct ids: every position reports 0.
	 */
	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		Tweet tweet = (Tweet) this.items.get(position);
		// A null item builds nothing and returns convertView as given.
		if (tweet == null) {
			return convertView;
		}
		// Empty text marks an ordinary comment or repost row; text that is not empty is only drawn
		// when the item is a HintItem.
		if (tweet.text.equals("")) {
			// A recycled view is reused only when its tag is a CommentViewHolder; hint rows never
			// get a tag, so a row is inflated afresh in their place.
			CommentViewHolder holder = (CommentViewHolder) (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CommentViewHolder ? convertView.getTag() : null);
			if (holder == null) {
				holder = new CommentViewHolder(this);
				convertView = this.inflater.inflate(R.layout.status_list_footer, null);
				// The footer layout's ids are reused: the spinner holds the avatar, the first hint
				// text holds the name and the progress bar holds the content, and the second hint
				// text is hidden.
				holder.avatar = (ImageView) convertView.findViewById(R.id.status_list_footer_spinner);
				holder.nameView = (TextView) convertView.findViewById(R.id.status_list_footer_hint_text);
				holder.contentView = (TextView) convertView.findViewById(R.id.status_list_footer_progress_bar);
				convertView.findViewById(R.id.status_list_footer_hint_text2).setVisibility(View.GONE);
				convertView.setTag(holder);
			}
			if (!tweet.author.smallAvatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// The avatar is requested at 32 dp, converted to pixels, for both width and
				// height.
				int dpToPx = BitmapCompressor.dpToPx(this.activity, 32.0f);
				this.activity.imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, tweet.author.smallAvatarUrl, dpToPx, dpToPx), holder.avatar, this.activity.defaultImage, 0, 0, null, 0);
				// A new listener is set on each bind, so a recycled row opens the author of the
				// item it now shows.
				holder.avatar.setOnClickListener(new AdapterAuthorClickListener(this, tweet));
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			if (tweet.author.name.equals("")) {
				holder.nameView.setVisibility(View.GONE);
			} else {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(tweet.author.name);
				holder.nameView.setOnClickListener(new AdapterNameClickListener(this, tweet));
			}
			// A null or empty segment list hides the content view.
			if (tweet.segments == null || tweet.segments.size() == 0) {
				holder.contentView.setVisibility(View.GONE);
			} else {
				holder.contentView.setVisibility(View.VISIBLE);
				WeiboDetailPageView.setLinkedText(this.view, tweet.segments, holder.contentView);
			}
			return convertView;
		} else if (!(tweet instanceof HintItem)) {
			return convertView;
		} else {
			// Hint rows are always inflated fresh and show only the second hint text, in the
			// normal tab colour; a tap anywhere on the row starts a reload.
			convertView = this.inflater.inflate(R.layout.status_list_footer, null);
			TextView hintView = (TextView) convertView.findViewById(R.id.status_list_footer_hint_text2);
			hintView.setTextColor(this.view.getResources().getColor(R.color.tab_normal));
			hintView.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.status_list_footer_spinner).setVisibility(View.GONE);
			convertView.findViewById(R.id.status_list_footer_hint_text).setVisibility(View.GONE);
			convertView.findViewById(R.id.status_list_footer_progress_bar).setVisibility(View.GONE);
			hintView.setText(tweet.text);
			convertView.setOnClickListener(new ReloadClickListener2(this));
			return convertView;
		}
	}
}
