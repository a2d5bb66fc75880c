/*
 * Shows an order's logistics result in a ListView that fills this layout. The constructor only
 * adds the empty list, and setup, which must follow it, keeps the result, titles the screen with
 * it and attaches the adapter.
 */
package cn.ralrotra.client2320362.view;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;

import unnamed.LogisticListAdapter;
import unnamed.LogisticsResult;

/**
 * The logistics of an order (type 244): its traces, the newest first and marked, as OrderLoadTask
 * loaded them.
 */
public class WeShopLogisticView extends LinearLayout {

	private LogisticsResult logistic;

	private final ListView listView;

	public WeShopLogisticView(BaseActivity activity) {
		super(activity);
		this.listView = new ListView(activity);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setup(BaseActivity activity, LogisticsResult logistic) {
		// Stored before the adapter is made, so getLogistic already returns it by then.
		this.logistic = logistic;
		activity.setTitleText(logistic.title, null);
		this.listView.setAdapter(new LogisticListAdapter(this, activity));
	}

	public static LogisticsResult getLogistic(WeShopLogisticView view) {
		return view.logistic;
	}
}
