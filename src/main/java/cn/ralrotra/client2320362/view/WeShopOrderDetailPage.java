/*
 * Fills an order-detail page from OrderDetailData. setup shows the remark group only when the
 * remark is non-empty, then shows the info text and formatted price. It turns the first default
 * action into a text link and removes it from order.actions, so only the rest fill the two
 * buttons. Finally it hands the order to an OrderDetailAdapter. setup changes the order it is
 * given: it appends an empty OrderItem and may remove one action.
 */
package cn.ralrotra.client2320362.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import unnamed.ActionItem;
import unnamed.ActionClickListener3;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailData;
import unnamed.OrderItem;

public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private OrderDetailData order;

	private TextView infoView;
	private TextView amountView;

	private TextView remarkView;

	private TextView actionView;

	private LinearLayout firstButtonLayout;
	private ImageView firstIcon;
	private TextView firstLabel;

	private LinearLayout secondButtonLayout;
	private ImageView secondIcon;
	private TextView secondLabel;

	private ListView itemList;

	private OrderDetailAdapter itemAdapter;

	private RelativeLayout remarkLayout;

	/**
	 * Static accessors that let helper classes such as ActionClickListener3 reach the private
	 * activity and order.
	 */
	public static BaseActivity accessActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetailData accessOrder(WeShopOrderDetailPage page) {
		return page.order;
	}

	public WeShopOrderDetailPage(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(
				R.layout.weshoporderdetail, this);
	}

	public final void setup(BaseActivity activity, OrderDetailData order) {
		this.activity = activity;
		this.order = order;

		this.remarkLayout = (RelativeLayout) findViewById(R.id.remarkgroup);
		this.remarkView = (TextView) findViewById(R.id.remark);
		this.infoView = (TextView) findViewById(R.id.orderinfo);
		this.amountView = (TextView) findViewById(R.id.orderamount);
		this.actionView = (TextView) findViewById(R.id.dotn);
		this.firstButtonLayout = ((LinearLayout) findViewById(R.id.firstorderstatus));
		this.firstIcon = ((ImageView) findViewById(R.id.firstordericon));
		this.firstLabel = ((TextView) findViewById(R.id.firstorderstatuslabel));
		this.secondButtonLayout = ((LinearLayout) findViewById(R.id.secondorderstatus));
		this.secondIcon = ((ImageView) findViewById(R.id.secondordericon));
		this.secondLabel = ((TextView) findViewById(R.id.secondorderstatuslabel));
		this.itemList = ((ListView) findViewById(R.id.orderitem));
		// Appended after the real items on every setup call, so the adapter receives one more
		// entry than the data carried.
		OrderItem item = new OrderItem();
		this.order.items.add(item);
		this.activity.setTitleText(this.order.title, null);

		if ((this.order.remark != null) && (!this.order.remark.equals(""))) {
			this.remarkLayout.setVisibility(View.VISIBLE);
			this.remarkView.setText(this.order.remark);
		} else {
			this.remarkLayout.setVisibility(View.GONE);
		}
		this.infoView.setText(this.order.info);
		// price must be non-null here.
		this.amountView.setText(this.order.price.format());

		boolean combine2Action = false;

		// Only the first action with isDefault set becomes the link. It is removed from
		// order.actions so it does not also appear as a button.
		int k = 0;
		while (this.order.actions != null && k < this.order.actions.size()) {
			ActionItem action = (ActionItem) this.order.actions.get(k);
			if (action.isDefault) {
				combine2Action = true;
				this.actionView.setText(action.title);
				this.actionView.setOnClickListener(new ActionClickListener3(
						this, action));
				// Removing at k is safe inside the loop only because the break follows at once.
				this.order.actions.remove(k);

				break;
			}

			k++;
		}

		if (combine2Action) {
			this.actionView.setVisibility(View.VISIBLE);
		} else {
			this.actionView.setVisibility(View.GONE);
		}

		// The first two remaining actions fill the buttons.
		if (this.order.actions != null) {
			if ((this.order.actions.size() > 0) && (this.order.actions.get(0) != null)) {
				ActionItem action = (ActionItem) this.order.actions.get(0);
				this.firstButtonLayout.setVisibility(View.VISIBLE);
				this.firstIcon.setImageResource(getStatusIcon(action));
				this.firstLabel.setText(action.title);
				this.firstButtonLayout
						.setOnClickListener(new ActionClickListener3(this,
								action));
			} else {
				this.firstButtonLayout.setVisibility(View.GONE);
			}

			if ((this.order.actions.size() > 1) && (this.order.actions.get(1) != null)) {
				ActionItem action = (ActionItem) this.order.actions.get(1);
				this.secondButtonLayout.setVisibility(View.VISIBLE);
				this.secondIcon.setImageResource(getStatusIcon(action));
				this.secondLabel.setText(action.title);
				this.secondButtonLayout
						.setOnClickListener(new ActionClickListener3(this, action));
			} else {
				this.secondButtonLayout.setVisibility(View.GONE);
			}

		}
		// The adapter is built after the extra OrderItem is added, so it sees that entry too.
		this.itemAdapter = new OrderDetailAdapter(this, this.activity,
				this.order);
		this.itemList.setAdapter(this.itemAdapter);
	}

	/**
	 * Only the two type codes listed map to drawables. Any other type returns 0.
	 */
	private static int getStatusIcon(ActionItem action) {
		int resId = 0;
		switch (action.type) {
		case 235:
			resId = R.drawable.order_cancel;
			break;
		case 240:
			resId = R.drawable.order_pay;
			break;
		}
		return resId;
	}

}
