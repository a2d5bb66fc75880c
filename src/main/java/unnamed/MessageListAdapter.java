/*
 * Adapts the list view's shared message list to rows: an entry with a nonzero user id becomes a
 * message row, and an entry with user id 0 becomes the load-more footer. A message row reuses a
 * recycled view only when that view carries a holder tag. A footer is built without a tag, and
 * that missing tag is how a recycled view is known to be a footer. Counts and items are read live
 * from the list view on each call, so any code that changes that list must call
 * notifyDataSetChanged.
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
import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

import java.text.ParseException;

public final class MessageListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-visible so the click listeners can reach the owning view's state through the
	 * adapter.
	 */
	final WeShopMessageLastListView listView;
	public MessageListAdapter(WeShopMessageLastListView listView,BaseActivity activity) {
		super();
		this.listView=listView;
		this.inflater = LayoutInflater.from(activity);
	}
	@Override
	public final int getCount() {
		return WeShopMessageLastListView.getMessages(listView).size();
	}
	@Override
	public final Object getItem(int position) {
		return WeShopMessageLastListView.getMessages(listView).get(position);
	}
	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        MessageEntry item = (MessageEntry) WeShopMessageLastListView.getMessages(listView).get(position);
        // User id 0 marks the footer entry that MessageListRefresher appends.
        if (item.userId != 0) {
            MessageItemHolder itemHolder;
            View view;
            // Only tagged views are message rows; a recycled footer has no tag and is not reused
            // here, so a new row is inflated instead.
            if (convertView != null && convertView.getTag() != null) {
            	view=convertView;
                itemHolder = (MessageItemHolder) convertView.getTag();
            } else {
                view = this.inflater.inflate(R.layout.weshop_messages_list_item, null);
                itemHolder = new MessageItemHolder(listView);
                itemHolder.avatar = (ImageView) view.findViewById(R.id.message_avatar_img);
                itemHolder.titleText = (TextView) view.findViewById(R.id.message_title_text);
                itemHolder.unreadBadge = (TextView) view.findViewById(R.id.message_badge);
                itemHolder.previewText = (TextView) view.findViewById(R.id.preview_text);
                itemHolder.timeText = (TextView) view.findViewById(R.id.time_text);
                view.setTag(itemHolder);
            }
            itemHolder.titleText.setText(item.title);
            // At 0 the badge is hidden but keeps its space. Counts above 99 are capped: 150 shows
            // "99+" and 7 shows "7".
            if (item.unreadCount == 0) {
                itemHolder.unreadBadge.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.unreadBadge.setVisibility(View.VISIBLE);
                if (item.unreadCount > 99) {
                    itemHolder.unreadBadge.setText("99+");
                } else {
                    itemHolder.unreadBadge.setText("" + item.unreadCount);
                }
            }
            itemHolder.previewText.setText(item.content);
            // Cleared first, so a recycled row never keeps an earlier time when the time is empty
            // or fails to parse.
            itemHolder.timeText.setText("");
            try {
                // The time is parsed with the parse format and shown in the display format. A null
                // or empty time skips this step and shows none.
                if (!(item.time == null || item.time.equals(""))) {
                    itemHolder.timeText
                            .setText(WeShopMessageLastListView.getDisplayFormat(listView).format(WeShopMessageLastListView.getParseFormat(listView).parse(item.time)));
                }
            } catch (ParseException e) {
                // A malformed time leaves the field empty, and the row still renders.
                e.printStackTrace();
            }
            // The avatar is loaded by image id, with zero width and height passed to getImageUrl
            // and no placeholder image.
            WeShopMessageLastListView.getActivity(listView).imageLoader.load(WeShopMessageLastListView.getActivity(listView), ApiClient.getImageUrl(WeShopMessageLastListView.getActivity(listView),
                    item.imageId, 0, 0), itemHolder.avatar, null, 0, 0, null, 0);
            // A new listener is made on each bind, so a click goes to this position's entry even
            // when the view is recycled.
            view.setOnClickListener(new MessageItemClickListener(this,item));
            return view;
        } else if (WeShopMessageLastListView.isLoading(listView) && convertView != null && convertView.getTag() == null) {
            // during a load a recycled footer stays as it is
            return convertView;
        } else {
            // A fresh footer shows only its loading block; every other section of the layout is
            // hidden.
            View view = this.inflater.inflate(R.layout.weshop_product_detail, null);
            view.findViewById(R.id.home_message_loading).setVisibility(View.VISIBLE);
            view.findViewById(R.id.home_message_retry).setVisibility(View.GONE);
            view.findViewById(R.id.home_message_progress).setVisibility(View.GONE);
            view.findViewById(R.id.home_message).setVisibility(View.GONE);
            view.findViewById(R.id.image_message).setVisibility(View.GONE);
            view.findViewById(R.id.home_message_end).setVisibility(View.GONE);
            view.findViewById(R.id.home_bottom).setVisibility(View.GONE);
            // Tapping the footer starts the load of the next page.
            view.setOnClickListener(new LoadMoreClickListener(this));
            return view;
        }
	}

}
