/*
 * Feeds the traces of the logistic view's current data into a list, one row per trace. Every call
 * reads the traces again through WeShopLogisticView.getLogistic, so the count and the rows follow
 * whatever data the view holds at that moment. Rows are recycled through a LogisticViewHolder kept
 * in each row's tag.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopLogisticView;

public final class LogisticListAdapter extends BaseAdapter
{

    public LogisticListAdapter(WeShopLogisticView view, BaseActivity activity)
    {
        super();
        this.view = view;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount()
    {
        return WeShopLogisticView.getLogistic(view).logisticInfo.traces.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return WeShopLogisticView.getLogistic(view).logisticInfo.traces.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position doubles as the id, so an id names a place in the list rather than a
        // particular trace.
        return (long)i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        LogisticViewHolder holder;
        LogisticsTrace trace;
        trace = (LogisticsTrace)WeShopLogisticView.getLogistic(view).logisticInfo.traces.get(position);
        // A recycled row without a holder in its tag is not reused; a new row is inflated instead.
        if (convertView != null && convertView.getTag() != null)
        {
            holder = (LogisticViewHolder)convertView.getTag();
        } else
        {
            holder = new LogisticViewHolder(view);
            // Inflating with a null parent means the layout params of the item's root are not
            // applied.
            convertView = inflater.inflate(R.layout.logistic_item, null);
            holder.remarkView = (TextView)convertView.findViewById(R.id.logistic_remark);
            holder.timeView = (TextView)convertView.findViewById(R.id.logistic_time);
            holder.contentView = (TextView)convertView.findViewById(R.id.logistic_context);
            holder.container = (RelativeLayout)convertView.findViewById(R.id.logistic_container);
            convertView.setTag(holder);
        }
        // The newest trace is highlighted
        if (position == 0)
        {
            holder.container.setBackgroundResource(R.drawable.logistic_bg_latest);
            holder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
            holder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
        } else
        {
            // Recycled rows reset both the background and the text colours here. Without this, a
            // row that once showed position 0 would keep its highlight.
            holder.container.setBackgroundResource(R.drawable.logistic_bg);
            holder.timeView.setTextColor(Color.parseColor("#444649"));
            holder.contentView.setTextColor(Color.parseColor("#444649"));
        }
        // The note must not be null. An empty note hides the remark.
        if (trace.note.equals(""))
        {
            holder.remarkView.setVisibility(View.GONE);
        } else
        {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(trace.note);
        }
        // Shows the text after the first space up to the last colon, so "x 10:15:30" is shown as
        // "10:15".
        holder.timeView.setText(trace.time.substring(trace.time.indexOf(" ") + 1, trace.time.lastIndexOf(":")));
        holder.contentView.setText(trace.context);
        return convertView;
    }

    private BaseActivity activity;
    private LayoutInflater inflater;
    private WeShopLogisticView view;
}
