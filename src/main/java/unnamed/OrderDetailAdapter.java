/*
 * Shows one order's detail as list rows. An entry with a product becomes a product row; an entry
 * without one becomes a summary row, filled from the order's top and bottom summary blocks.
 * Product rows show up to two action buttons from the item's action list, styled by action type.
 * Taps on the buttons and on the row go to three click listeners, which open actions in the
 * activity. Counts and items come straight from the order data given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
    private OrderDetailData orderInfo;
    /**
     * Package-visible so the click listeners can open actions in this activity.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    /**
     * The inflater comes from the activity passed second; the page is not stored.
     */
    public OrderDetailAdapter(WeShopOrderDetailPage page,
			BaseActivity activity, OrderDetailData orderInfo) {
		this.activity=activity;
		this.inflater = (LayoutInflater) activity
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.orderInfo=orderInfo;
	}

	@Override
	public final int getCount() {
        // Every entry in the order's item list, product or not, takes one row.
        return this.orderInfo.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.orderInfo.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderItem item = (OrderItem) this.orderInfo.items.get(position);
        // A null entry returns the recycled view as it is, which may itself be null.
        if (item == null) {
            return convertView;
        }
        View view;
        if (item.product != null) {
            OrderItemHolder itemHolder;
            if (convertView != null && convertView.getTag() != null) {
                view = convertView;
                itemHolder = (OrderItemHolder) convertView.getTag();
            } else {
                itemHolder = new OrderItemHolder(this);
                view = this.inflater.inflate(R.layout.weshop_orders_product_item, null);
                itemHolder.avatar = (ImageView) view.findViewById(R.id.avatar_img);
                itemHolder.badge = (TextView) view.findViewById(R.id.badge);
                itemHolder.titleText = (TextView) view.findViewById(R.id.title_text);
                itemHolder.subtitleText = (TextView) view.findViewById(R.id.subtitle_text);
                itemHolder.statusText = (TextView) view.findViewById(R.id.status_text);
                itemHolder.amountText = (TextView) view.findViewById(R.id.amount_text);
                itemHolder.actionButton1 = (TextView) view.findViewById(R.id.action_btn1);
                itemHolder.actionButton2 = (TextView) view.findViewById(R.id.action_btn2);
            }
            // Loads the product image, using the activity's default image as a placeholder.
            this.activity.imageLoader.load(this.activity, ApiClient.getImageUrl(
                    this.activity, item.image, 0, 0), itemHolder.avatar, this.activity.defaultImage, 0, 0, null, 0);
            // A null or empty badge text hides the badge and frees its space.
            if (item.badgeText == null || item.badgeText.equals("")) {
                itemHolder.badge.setVisibility(View.GONE);
            } else {
                itemHolder.badge.setVisibility(View.VISIBLE);
                itemHolder.badge.setText(item.badgeText);
            }
            itemHolder.titleText.setText(item.title);
            itemHolder.subtitleText.setText(item.subtitle);
            itemHolder.statusText.setText(item.status);
            // The amount is appended after the format_amount string; for example, a prefix "X" and
            // an amount of 12.5 give "X12.5".
            itemHolder.amountText.setText(this.activity.getString(R.string.format_amount) +item.amount);
            
            // A null action list hides both buttons; otherwise each button depends only on its own
            // slot.
            if (item.actions != null) {
                // Slot 0 fills the first button. Types 244 and 245 get the line style and its text
                // color; any other type gets the filled confirm style with white text.
                if (item.actions.size() > 0 && item.actions.get(0) != null) {
                    
                    itemHolder.actionButton1.setVisibility(View.VISIBLE);
                    itemHolder.actionButton1.setText(((ActionItem) item.actions.get(0)).title);
                    if (((ActionItem) item.actions.get(0)).type == 244
                            || ((ActionItem) item.actions.get(0)).type == 245) {
                        itemHolder.actionButton1
                                .setBackgroundResource(R.drawable.btn_line);
                        itemHolder.actionButton1.setTextColor(this.activity
                                .getResources().getColor(R.color.button_line_text));
                    } else {
                        itemHolder.actionButton1
                                .setBackgroundResource(R.drawable.btn_confirm);
                        itemHolder.actionButton1.setTextColor(Color.WHITE);
                    }
                    // The listener keeps the item, not the position, and reads action 0 when it is
                    // clicked.
                    itemHolder.actionButton1.setOnClickListener(new OrderFirstActionListener(this, item));
                } else {
                    itemHolder.actionButton1.setVisibility(View.GONE);
                }
                // The second button needs at least two actions, so a list of one leaves it hidden.
                if (item.actions.size() > 1 && item.actions.get(1) != null) {
                    itemHolder.actionButton2.setVisibility(View.VISIBLE);
                    itemHolder.actionButton2.setText(((ActionItem) item.actions.get(1)).title);
                    if (((ActionItem) item.actions.get(1)).type == 244
                            || ((ActionItem) item.actions.get(1)).type == 245) {
                        itemHolder.actionButton2
                                .setBackgroundResource(R.drawable.btn_line);
                        itemHolder.actionButton2.setTextColor(this.activity
                                .getResources().getColor(R.color.button_line_text));
                    } else {
                        itemHolder.actionButton2
                                .setBackgroundResource(R.drawable.btn_confirm);
                        itemHolder.actionButton2.setTextColor(Color.WHITE);
                    }
                    // This listener reads action 1 of the same item when it is clicked.
                    itemHolder.actionButton2.setOnClickListener(new OrderSecondActionListener(this, item));
                } else {
                    itemHolder.actionButton2.setVisibility(View.GONE);
                }
            } else {
                itemHolder.actionButton1.setVisibility(View.GONE);
                itemHolder.actionButton2.setVisibility(View.GONE);
            }
            // A tap on the row outside the buttons opens the item's click action.
            view.setOnClickListener(new OrderItemClickListener(this, item));
            
        } else {
            // A summary row ignores its own entry and shows the same order-level data wherever it
            // appears.
            OrderSummaryHolder summaryHolder;
            if (convertView != null && convertView.getTag() != null) {
                view = convertView;
                summaryHolder = (OrderSummaryHolder) convertView.getTag();
            } else {
                summaryHolder = new OrderSummaryHolder(this);
                view = this.inflater.inflate(R.layout.weshop_orders_summary_item,
                        null);
                summaryHolder.summaryLine1 = (TextView) view
                        .findViewById(R.id.summary_line1);
                summaryHolder.summaryLine2 = (TextView) view
                        .findViewById(R.id.summary_line2);
                summaryHolder.summaryLine3 = (TextView) view
                        .findViewById(R.id.summary_line3);
                summaryHolder.summaryLine4 = (TextView) view
                        .findViewById(R.id.summary_line4);
                summaryHolder.summaryLine5 = (TextView) view
                        .findViewById(R.id.summary_line5);
                
            }
            // Name, phone and address come from the top block; the order id and date come from the
            // bottom block.
            summaryHolder.summaryLine1.setText(this.orderInfo.summaryTop.name);
            summaryHolder.summaryLine2.setText(this.orderInfo.summaryTop.phone);
            summaryHolder.summaryLine3.setText(this.orderInfo.summaryTop.address);
            summaryHolder.summaryLine4.setText(this.orderInfo.summaryBottom.orderId);
            summaryHolder.summaryLine5.setText(this.orderInfo.summaryBottom.orderDate);
            
        }
        return view;
    }
}
