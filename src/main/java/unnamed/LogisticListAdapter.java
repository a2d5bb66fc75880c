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

/**
 * Lists the traces of the view's logistics info. The list is read again on every call, so count
 * and rows follow the current data.
 */
public final class LogisticListAdapter extends BaseAdapter
{

    public LogisticListAdapter(WeShopLogisticView weshoplogisticview, BaseActivity baseactivity)
    {
        super();
        view = weshoplogisticview;
        activity = baseactivity;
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
        return (long)i;
    }

    @Override
    public final View getView(int i, View view1, ViewGroup viewgroup)
    {
        LogisticViewHolder logisticviewholder;
        LogisticsTrace logisticstrace;
        logisticstrace = (LogisticsTrace)WeShopLogisticView.getLogistic(view).logisticInfo.traces.get(i);
        // A recycled row without a tag is inflated anew.
        if (view1 != null && view1.getTag() != null)
        {
            logisticviewholder = (LogisticViewHolder)view1.getTag();
        } else
        {
            logisticviewholder = new LogisticViewHolder(view);
            view1 = inflater.inflate(R.layout.logistic_item, null);
            logisticviewholder.remarkView = (TextView)view1.findViewById(R.id.logistic_remark);
            logisticviewholder.timeView = (TextView)view1.findViewById(R.id.logistic_time);
            logisticviewholder.contentView = (TextView)view1.findViewById(R.id.logistic_context);
            logisticviewholder.container = (RelativeLayout)view1.findViewById(R.id.logistic_container);
            view1.setTag(logisticviewholder);
        }
        // The newest trace is highlighted
        if (i == 0)
        {
            // Rows are reused, so background and colours are set on both branches. Otherwise a
            // recycled highlighted row would keep its look.
            logisticviewholder.container.setBackgroundResource(R.drawable.logistic_bg_latest);
            logisticviewholder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
            logisticviewholder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
        } else
        {
            logisticviewholder.container.setBackgroundResource(R.drawable.logistic_bg);
            logisticviewholder.timeView.setTextColor(Color.parseColor("#444649"));
            logisticviewholder.contentView.setTextColor(Color.parseColor("#444649"));
        }
        // The note must not be null. An empty note hides the remark.
        if (logisticstrace.note.equals(""))
        {
            logisticviewholder.remarkView.setVisibility(View.GONE);
        } else
        {
            logisticviewholder.remarkView.setVisibility(View.VISIBLE);
            logisticviewholder.remarkView.setText(logisticstrace.note);
        }
        // Keeps the text between the first space and the last colon, so "day 13:45:07" gives
        // "13:45". A time without a colon after the space throws.
        logisticviewholder.timeView.setText(logisticstrace.time.substring(logisticstrace.time.indexOf(" ") + 1, logisticstrace.time.lastIndexOf(":")));
        logisticviewholder.contentView.setText(logisticstrace.context);
        return view1;
    }

    private BaseActivity activity;
    private LayoutInflater inflater;
    private WeShopLogisticView view;
}
