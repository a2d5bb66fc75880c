/*
 * Adapter for the my-orders list. Each entry is either an order (id above 0) or an entry shown as
 * the load-more row. Order rows keep an OrderViewHolder in the view's tag, show the first order
 * item's image and spec, and get fresh click listeners for the row and up to two action buttons at
 * each bind. The load-more row carries no tag, which is how the two kinds are told apart on reuse;
 * tapping it goes to EmptyOrderClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends BaseAdapter {
	ArrayList items = new ArrayList();
	BaseActivity activity;
	final WeShopMyOrderView orderView;
	private LayoutInflater inflater;
	
	public MyOrderAdapter(WeShopMyOrderView orderView, BaseActivity activity, ArrayList items) {
		this.orderView = orderView;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}
	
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
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyOrderEntry order = (MyOrderEntry) items.get(position);
		if (order == null)
			return convertView;
		
		if (order.id > 0) {
			// An order with no items returns convertView unchanged, possibly null, since the image
			// and spec are read from item 0.
			if (order.orderItems == null || order.orderItems.size() <= 0)
				return convertView;
			
			OrderViewHolder holder;
			// Any tagged view is taken to be an order row. The load-more row is never tagged, so
			// it is not reused here.
			if (convertView != null && convertView.getTag() != null) {
				holder = (OrderViewHolder) convertView.getTag();
			}
			else {
				holder = new OrderViewHolder(orderView);
				
				convertView = this.inflater.inflate(R.layout.my_order_unit, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
				holder.imageView = (ImageView) convertView.findViewById(R.id.order_cover);
				holder.dateView = (TextView) convertView.findViewById(R.id.date_view);
				holder.specView = (TextView) convertView.findViewById(R.id.spec_view);
				holder.priceView = (TextView) convertView.findViewById(R.id.price_view);
				holder.countView = (TextView) convertView.findViewById(R.id.count_view);
				holder.action1View = (TextView) convertView.findViewById(R.id.action_view1);
				holder.action2View = (TextView) convertView.findViewById(R.id.action_view2);
				
				convertView.setTag(holder);
			}
			holder.titleView.setText(order.title);
			this.activity.imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, ((OrderItem) order.orderItems.get(0)).image, 0, 0), holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
			holder.dateView.setText(order.date);
			holder.specView.setText(((OrderItem) order.orderItems.get(0)).spec);
			holder.priceView.setText(order.price.format());
			// A "#" in the my_order_count string is replaced by the item count, so an order with 3
			// items shows "3" in its place.
			holder.countView.setText(this.activity.getString(R.string.my_order_count).replace("#", String.valueOf(order.orderItems.size())));
			// With no actions both buttons are hidden, with one only the first shows, and with two
			// or more both show. Visibility is set on every bind because a reused row may have
			// shown other buttons.
			if (order.actions != null && order.actions.size() > 0) {
				holder.action1View.setVisibility(View.VISIBLE);
				holder.action1View.setText(((ActionItem)order.actions.get(0)).title);
				holder.action1View.setOnClickListener(new FirstActionClickListener(this, order));
			}
			else {
				holder.action1View.setVisibility(View.GONE);
			}
			if (order.actions != null && order.actions.size() >= 2) {
				holder.action2View.setVisibility(View.VISIBLE);
				holder.action2View.setText(((ActionItem)order.actions.get(1)).title);
				holder.action2View.setOnClickListener(new SecondActionClickListener(this, order));
			}
			else {
				holder.action2View.setVisibility(View.GONE);
			}
			
			// Listeners are made on each bind, so a recycled row always opens the order it now
			// shows.
			convertView.setOnClickListener(new OrderItemClickListener2(this, order));
		}
		else {
			// While a page is loading, the load-more row is not rebuilt; a missing one or an
			// order row (tagged) handed back for reuse is.
			if (WeShopMyOrderView.isLoading(this.orderView) && convertView != null && convertView.getTag() == null) {
				return convertView;
			}
			
			// In every other case a new load-more row is inflated, with only its next-page spinner
			// visible.
			convertView = this.inflater.inflate(R.layout.pinner_page, null);
			convertView.findViewById(R.id.next_page_loading).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.pre_page_loader).setVisibility(View.GONE);
			convertView.findViewById(R.id.next_page_loader).setVisibility(View.GONE);
			convertView.findViewById(R.id.items_loading).setVisibility(View.GONE);
			convertView.findViewById(R.id.pre_page_loading).setVisibility(View.GONE);
			convertView.findViewById(R.id.page_loading).setVisibility(View.GONE);
			convertView.findViewById(R.id.loading_view).setVisibility(View.GONE);
			
			convertView.setOnClickListener(new EmptyOrderClickListener(this));
		}
		
		return convertView;
	}
}
