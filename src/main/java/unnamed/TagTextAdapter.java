/*
 * Lists tag entries (ActionItems) for a CListGridImgTxtView, one tag_list_item row each. The row
 * at the view's selected index gets the darker text color, and tag types 10 and 11 get the tag_new
 * and tag_hot icons. Tapping a row's text goes to TagTextClickListener, which makes that item the
 * selection and reloads the view. Rows are reused through a TagItemHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TagTextAdapter extends BaseAdapter {
    private ArrayList items;
    private LayoutInflater inflater;

    /**
     * Package-visible so that TagTextClickListener can reach the view.
     */
    final CListGridImgTxtView grid;

    public TagTextAdapter(CListGridImgTxtView grid, ArrayList items) {
        this.grid = grid;
        this.items = items;
        this.inflater = (LayoutInflater)CListGridImgTxtView.getActivity(grid).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem item = (ActionItem)this.items.get(position);
        // A null entry returns the recycled view unchanged, or null when there is none.
        if(item == null) {
            return convertView;
        } else {
            TagItemHolder holder;
            // A tagged convertView is reused. Otherwise a row is inflated and its views are cached
            // in a new holder stored as the tag.
            if(convertView != null && convertView.getTag() != null) {
                holder = (TagItemHolder)convertView.getTag();
            } else {
                holder = new TagItemHolder(this);
                convertView = this.inflater.inflate(R.layout.tag_list_item, null);
                holder.text = (TextView)convertView.findViewById(R.id.text);
                holder.tagIcon = (ImageView)convertView.findViewById(R.id.tag);
                convertView.setTag(holder);
            }

            // Both branches set a color, so a recycled row never keeps the highlight from a
            // previous position.
            if(CListGridImgTxtView.getSelectedIndex(this.grid) == position) {
                holder.text.setTextColor(this.grid.getResources().getColor(R.color.textdarkcharlock));
            } else {
                holder.text.setTextColor(this.grid.getResources().getColor(R.color.textcharlock));
            }

            if(item.tagType == 10) {
                holder.tagIcon.setImageResource(R.drawable.tag_new);
            } else if(item.tagType == 11) {
                holder.tagIcon.setImageResource(R.drawable.tag_hot);
            }

            holder.text.setText(item.title);
            // The listener is rebuilt per bind, so the tap selects the item this row now shows.
            holder.text.setOnClickListener(new TagTextClickListener(this, item));
            return convertView;
        }
    }
}
