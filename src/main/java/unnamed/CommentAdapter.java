/*
 * Backs the detail page's list of a shop item's first comments. getView inflates a comment row
 * only when no recycled view is given and caches its five child views in a CommentItemViewHolder
 * kept as the view's tag. It then fills the row through show and binds Reply to a
 * ReplyClickListener for that comment and position. show is static, so the comment list's adapter
 * fills its rows the same way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * The rows of a shop item's first comments (CommentItem): avatar, name, time, text, and Reply
 */
public final class CommentAdapter extends BaseAdapter {

	final WeShopDetailPageView detailView;

	final ArrayList comments;

	public CommentAdapter(WeShopDetailPageView detailView, ArrayList comments) {
		this.detailView = detailView;
		this.comments = comments;
	}

	public int getCount() {
		return this.comments.size();
	}

	public Object getItem(int position) {
		return this.comments.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BaseActivity activity = WeShopDetailPageView.getActivity(this.detailView);
		CommentItemViewHolder holder;
		// A recycled row already carries its holder, so findViewById runs only when a row is first
		// inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_comment_item, null);
			holder = new CommentItemViewHolder(this);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.comment_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.comment_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.comment_time);
			holder.contentText = (TextView) convertView.findViewById(R.id.comment_content);
			holder.replyText = (TextView) convertView.findViewById(R.id.comment_reply);
			convertView.setTag(holder);
		} else {
			holder = (CommentItemViewHolder) convertView.getTag();
		}
		CommentItem item = (CommentItem) this.comments.get(position);
		show(activity, item, holder.avatarImage, holder.nameText, holder.timeText, holder.contentText);
		// A fresh listener on each call, because a recycled row's Reply must point at the comment
		// it now shows, not the one it showed before.
		holder.replyText.setOnClickListener(new ReplyClickListener(this, item, position));
		return convertView;
	}

	/**
	 * Shows item in a comment row's views, as the comment list's rows do too
	 */
	static void show(BaseActivity activity, CommentItem item, ImageView avatar, TextView name, TextView time, TextView content) {
		// The avatar is requested square, both sides being 40 dp as BitmapCompressor.dpToPx
		// converts it, with the activity's default avatar passed to the loader.
		int size = BitmapCompressor.dpToPx(activity, 40);
		activity.imageLoader.load(activity, ApiClient.getImageUrl(activity, item.avatarUrl, size, size), avatar, activity.defaultAvatar, 0, 0, null, 0);
		name.setText(item.userName);
		time.setText(item.time);
		content.setText(item.content);
	}
}
