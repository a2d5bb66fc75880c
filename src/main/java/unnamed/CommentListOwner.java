/*
 * Serves as the comment list view's adapter and as its page loader. run builds the WsCommentList
 * URL from the view's item and current page, then parses the status, the page info and the items.
 * It posts to the view's handler an update that either appends the page and sets more, or shows
 * the server's error. The comments and more change only inside that posted Runnable, together with
 * its notifyDataSetChanged.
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
import cn.ralrotra.client2320362.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * The comment list's rows (CommentItem: avatar, name, time, content and Reply) and, while pages
 * remain, the Load more row (CommentLoadClickListener). As a Runnable it loads the list's page of
 * comments (/weshop/item/WsCommentList, PAGE_SIZE a page) and appends it.
 */
public final class CommentListOwner extends BaseAdapter implements Runnable {

	private static final int PAGE_SIZE = 5;

	final WeShopCommentListView commentListView;

	private final ArrayList comments;

	/**
	 * Whether pages remain after the last one loaded
	 */
	private boolean more;

	public CommentListOwner(WeShopCommentListView commentListView, ArrayList comments) {
		this.commentListView = commentListView;
		this.comments = comments;
	}

	public int getCount() {
		// The extra row counts only while more is true, e.g. 5 comments with pages left give 6
		// rows, the last being Load more.
		return this.comments.size() + (this.more ? 1 : 0);
	}

	public Object getItem(int position) {
		return position < this.comments.size() ? this.comments.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BaseActivity activity = WeShopCommentListView.getActivity(this.commentListView);
		// Position comments.size() can only be the Load more row, since getCount includes it only
		// while more is true.
		if (position == this.comments.size()) {
			View row = LayoutInflater.from(activity).inflate(R.layout.comment_list_more, null);
			row.setOnClickListener(new CommentLoadClickListener(this));
			return row;
		}
		CommentListViewHolder holder;
		// A recycled Load more row has no CommentListViewHolder tag, so it is re-inflated rather
		// than reused as a comment row.
		if (convertView == null || !(convertView.getTag() instanceof CommentListViewHolder)) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_comment_item, null);
			holder = new CommentListViewHolder(this.commentListView);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.comment_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.comment_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.comment_time);
			holder.contentText = (TextView) convertView.findViewById(R.id.comment_content);
			holder.replyText = (TextView) convertView.findViewById(R.id.comment_reply);
			convertView.setTag(holder);
		} else {
			holder = (CommentListViewHolder) convertView.getTag();
		}
		final CommentItem item = (CommentItem) this.comments.get(position);
		CommentAdapter.show(activity, item, holder.avatarImage, holder.nameText, holder.timeText, holder.contentText);
		holder.replyText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Reply hands the view the author's name, the floor (pos) and the id of this row's
				// comment.
				WeShopCommentListView.reply(commentListView, item.userName, item.pos, item.id);
			}
		});
		return convertView;
	}

	public void run() {
		final BaseActivity activity = WeShopCommentListView.getActivity(this.commentListView);
		try {
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentList." + AppConfig.extension + "?"
					+ WeShopCommentListView.getItem(this.commentListView).actionParam + "&Page=" + WeShopCommentListView.getPage(this.commentListView)
					+ "&PageSize=" + PAGE_SIZE + AppConfig.getCommonParams(activity);
			JsonMap reply = new JsonMap(HttpClient.request(activity, url, 0, true, false));
			final StatusInfo status = new StatusInfo(reply.getObject("StatusInfo"));
			final ArrayList page = new ArrayList();
			// On a refused status PageInfo2 is built from null and no items are read.
			PageInfo2 paging = new PageInfo2(status.success ? reply.getObject("PageInfo") : null);
			for (int i = 0; status.success && i < reply.getArray("Items").list.size(); i++) {
				page.add(new CommentItem(reply.getArray("Items").getObject(i)));
			}
			// Pages remain while the current page is below the total, e.g. page 2 of 3 keeps Load
			// more, page 3 of 3 drops it.
			final boolean more = paging.currentPage < paging.totalPages;
			WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
				public void run() {
					if (status.success) {
						comments.addAll(page);
						CommentListOwner.this.more = more;
					} else {
						WeShopCommentListView.showCommentError(commentListView, activity, status.returnCode);
					}
					notifyDataSetChanged();
				}
			});
		} catch (Exception e) {
			WeShopCommentListView.showCommentError(this.commentListView, activity, e.getMessage());
		}
	}
}
