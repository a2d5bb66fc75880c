package cn.ralrotra.client2320362.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import unnamed.HomeClickListener;
import unnamed.SubmitFinishClickListener;

/**
 * The finish page of an order that went through ("buyok"): Home goes back to the home screen,
 * Buy again sends its task (SubmitOrderTask, type 232), the order form of the user's last order.
 */
public class WeShopFinishView extends LinearLayout {

	private BaseActivity activity;

	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_finish, this);
		findViewById(R.id.finish_home).setOnClickListener(new HomeClickListener(this));
		findViewById(R.id.finish_submit).setOnClickListener(new SubmitFinishClickListener(this));
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
