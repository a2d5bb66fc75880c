/*
 * List adapter for the message history. Each MessageItem with a non-zero uid becomes a received or
 * sent row, and an item with uid zero becomes a footer that shows a waiting layout and starts
 * another load when tapped. Message rows are tagged with a MessageHistoryHolder and the footer is
 * not, and getView uses that difference to tell a recycled footer from a recycled row. listView,
 * activity and items are package-visible so ItemPreviewClickListener and RefreshClickListener can
 * reach them.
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
import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter {
	private int	viewTypeItem  = 0;
	private int	viewTypeFooter = 1;
	final WeShopMessageHistroyListView listView;

    public MessageHistoryAdapter(WeShopMessageHistroyListView listView, BaseActivity activity, ArrayList items) {
        this.listView = listView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    private LayoutInflater inflater;
    BaseActivity activity;
    ArrayList items;
    
    @Override
    public final int getCount() {
        return items.size(); 
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * The type depends only on isReceive, so a uid-zero footer item takes whichever type its
     * isReceive gives. getViewTypeCount must stay 2 to cover both values.
     */
    public final int getItemViewType(int position) {
        MessageItem item = (MessageItem) items.get(position);

        if(item.isReceive){
        	return 0;
        }else{
        	return viewTypeFooter;
        }
    }

    public final int getViewTypeCount() {
        return 2; 
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        MessageItem item = (MessageItem) items.get(position);
        if(item.uid != 0){
            MessageHistoryHolder holder; 
        	
            // Reuse relies on getItemViewType keeping received and sent items apart, so a tagged
            // convertView already has the matching layout. An untagged one is a footer and is
            // replaced by a new row.
            if (convertView == null || convertView.getTag() == null) {
                holder = new MessageHistoryHolder(listView); 

                if (item.isReceive) {
                	v = View.inflate(activity, R.layout.message_history_item_receive, null);
                }else{
                	v = View.inflate(activity, R.layout.message_history_item_sent, null);
                }
                
				holder.nameText = (TextView) v.findViewById(R.id.nameText);
				holder.avatar = (ImageView) v.findViewById(R.id.avatarImage);
				v.findViewById(R.id.nickNameText);
				holder.timeText = (TextView) v.findViewById(R.id.timeText);
				v.findViewById(R.id.messageText);
				holder.badgeIcon = (ImageView) v.findViewById(R.id.badgeIcon);

				v.setTag(holder);
			} else {
				holder = (MessageHistoryHolder) v.getTag();
			}
                
    		//加载头像
    		this.activity.imageLoader.load(activity, 
    				ApiClient.getImageUrl(activity, item.avatar, 0, 0) , 
    				holder.avatar, activity.defaultAvatar, 0, 0, null, 0);

			//加载消息
			if(item.message != null && !item.message.equals("")){
				// A null or empty message hides the view. Rows are recycled, so both branches set
				// the visibility explicitly.
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setMaxWidth(activity.screenWidth * 1 / 2);		//最大显示1/2屏幕宽度
				holder.timeText.setText(item.message);
			}else{
				holder.timeText.setVisibility(View.GONE);
			}
			
			//加载回复时间
			if(item.addDate.equals("")){
				// addDate is compared without a null check, so every message item needs a non-null
				// addDate. The date goes into the view found by R.id.nameText.
				holder.nameText.setVisibility(View.GONE);
			}else{
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(item.addDate);
			}
			
			//加载附件图标
			if (item.itemId == 0) {
				holder.badgeIcon.setVisibility(View.GONE);
			} else {
				holder.badgeIcon.setVisibility(View.VISIBLE);
				holder.badgeIcon.setOnClickListener(new ItemPreviewClickListener(this, item));
            }
        }else{
            // The footer is built only while the list is not loading. During a load a recycled
            // footer (the one untagged row) is returned as passed in.
            if(!WeShopMessageHistroyListView.isLoading(this.listView) || convertView == null || convertView.getTag() != null){
            	// For example, during a load with a recycled untagged convertView all three tests
            	// fail and v stays that view. With a null convertView, a new footer is inflated
            	// even during a load.
            	v = inflater.inflate(R.layout.list_foot, null);
            	// Only waitLayout stays visible, and the other parts of the shared footer layout
            	// are hidden.
            	v.findViewById(R.id.waitLayout).setVisibility(View.VISIBLE);
            	v.findViewById(R.id.item_icon).setVisibility(View.GONE);
            	v.findViewById(R.id.tipLayout).setVisibility(View.GONE);
            	v.findViewById(R.id.tipLayout2).setVisibility(View.GONE);
            	v.findViewById(R.id.goodsFoot).setVisibility(View.GONE);
            	v.findViewById(R.id.addressLayout).setVisibility(View.GONE);
            	v.findViewById(R.id.waitLayout2).setVisibility(View.GONE);
            	
            	// Tapping the footer starts the next load through RefreshClickListener.
            	v.setOnClickListener(new RefreshClickListener(this));
            }
        }
        
        // For a message row, v is either the recycled convertView or the newly inflated view.
        return v;
    }
}
