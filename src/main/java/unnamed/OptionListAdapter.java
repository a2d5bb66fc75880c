/*
 * Feeds the options list. Each OptionItem becomes a row with its text, an icon looked up by
 * position and a click listener chosen by the item's id. Row views are recycled through a
 * ContentViewHolder kept in the view tag. The click listeners keep a reference to this adapter so
 * they can reach the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.OptionListActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	/**
	 * Package-visible because the row click listeners start screens and read resources through it.
	 */
	final OptionListActivity activity;
    private LayoutInflater inflater;
    ArrayList items = new ArrayList();

    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
    {
    	this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        // The id returned here is the same itemId that getView switches on.
        return ((OptionItem)this.items.get(position)).itemId;
    }

    public final View getView(final int position, View convertView, ViewGroup parent)
    {
    	ContentViewHolder viewHolder;
    	View v = convertView;
        OptionItem item = (OptionItem)items.get(position);
        // A null entry returns the recycled view as it is, and that view may be null.
        if (item == null)
          return v;
        // A recycled view without a holder tag is not reused, so a fresh row is inflated.
        if ((v == null) || (v.getTag() == null))
        {
            viewHolder = new ContentViewHolder(this);
            v = inflater.inflate(R.layout.option_list_item, null);
            viewHolder.title = ((TextView)v.findViewById(R.id.option_text));
            viewHolder.icon = ((ImageView)v.findViewById(R.id.option_icon));
            v.setTag(viewHolder);
        }else{
        	viewHolder = (ContentViewHolder)v.getTag();
        }
        viewHolder.title.setText(item.text);
        // Icons are named icon_menu plus the row position, so the third row (position 2) uses
        // icon_menu2 whatever its item id is.
        viewHolder.icon.setImageResource(BitmapCompressor.getDrawableId(this.activity, "icon_menu" + position));
        // An id outside 1 to 6 sets no click listener, so a recycled view keeps the one it already
        // had.
        switch (item.itemId)
        {
            case 1:
              v.setOnClickListener(new CaptureClickListener(this));
            break;
            case 2:
              v.setOnClickListener(new SettingsClickListener(this));
            break;
            case 3:
              v.setOnClickListener(new UpdateClickListener(this));
            break;
            case 4:
              v.setOnClickListener(new ShareClickListener(this));
            break;
            case 5:
              v.setOnClickListener(new AccountClickListener(this));
            break;
            case 6:
              v.setOnClickListener(new OrderClickListener(this));
            break;
        }
        // A new touch listener is attached on every bind so that it carries the current position.
        v.setOnTouchListener(new ItemTouchListener(this, position));
        this.activity.listView.setBackgroundResource(R.drawable.option_list_bg);
        return v;
    }
}
