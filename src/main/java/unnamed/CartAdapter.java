/*
 * Turns a flat list of CartItem rows into list rows, where an item with a null price is a shop
 * header and any other is a goods item. getView reuses or inflates a row through row, fills it
 * through bind, then adds the cart's check state from the view's checkStates map, keyed by
 * position. The static row and bind helpers are shared with the checkout's subclass, which passes
 * cart false to hide the check box and Delete. Header boxes go to CartCheckClickListener; item
 * boxes come back to this adapter's onClick, which passes the position to
 * WeShopCartView.checkItem.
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
import cn.ralrotra.client2320362.view.WeShopCartView;

import java.util.ArrayList;

/**
 * The cart's rows: a shop's header with its check box, and its items with theirs. A header's box
 * checks or unchecks the shop's items, an item's its own; a tap opens the item, Delete deletes it.
 */
public class CartAdapter extends BaseAdapter implements View.OnClickListener {

	final BaseActivity activity;

	/**
	 * The rows (CartItem)
	 */
	public ArrayList items;

	final WeShopCartView view;

	public CartAdapter(WeShopCartView view, ArrayList items, BaseActivity activity) {
		this.view = view;
		this.items = items;
		this.activity = activity;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = row(this.activity, convertView, parent);
		CartItem item = (CartItem) this.items.get(position);
		CartItemHolder holder = bind(this.activity, row, item, true);
		// A position missing from checkStates counts as unchecked.
		Boolean checked = (Boolean) this.view.checkStates.get(Integer.valueOf(position));
		holder.checkImage.setImageResource(checked != null && checked.booleanValue() ? R.drawable.check_all_on : R.drawable.check_all_off);
		// The tag carries the position so the shared onClick can tell which item's box was tapped.
		holder.checkImage.setTag(Integer.valueOf(position));
		holder.checkImage.setOnClickListener(item.price == null ? (View.OnClickListener) new CartCheckClickListener(this, position) : this);
		row.findViewById(R.id.cart_delete).setOnClickListener(new CartOperator(this, item, position));
		// Headers get a null listener, which clears one left on a reused item row.
		row.setOnClickListener(item.price == null ? null : new CartItemClickListener(this, item));
		return row;
	}

	/**
	 * An item's check box
	 */
	public void onClick(View box) {
		WeShopCartView.checkItem(this.view, ((Integer) box.getTag()).intValue());
	}

	/**
	 * convertView, or a new row with its holder as its tag
	 */
	static View row(BaseActivity activity, View convertView, ViewGroup parent) {
		// A recycled row already has its holder as its tag; bind relies on every row having passed
		// through here first.
		if (convertView != null) {
			return convertView;
		}
		View row = LayoutInflater.from(activity).inflate(R.layout.cart_item, parent, false);
		CartItemHolder holder = new CartItemHolder(null);
		holder.checkImage = (ImageView) row.findViewById(R.id.cart_check);
		holder.thumbnail = (ImageView) row.findViewById(R.id.cart_thumbnail);
		holder.shopText = (TextView) row.findViewById(R.id.cart_shop);
		holder.titleText = (TextView) row.findViewById(R.id.cart_title);
		holder.specText = (TextView) row.findViewById(R.id.cart_spec);
		holder.priceText = (TextView) row.findViewById(R.id.cart_price);
		holder.quantityText = (TextView) row.findViewById(R.id.cart_quantity);
		holder.totalText = (TextView) row.findViewById(R.id.cart_group_total);
		row.setTag(holder);
		return row;
	}

	/**
	 * Shows a header's shop, or an item's picture, title, spec, price and quantity; the check box
	 * and Delete in the cart only.
	 */
	static CartItemHolder bind(BaseActivity activity, View row, CartItem item, boolean cart) {
		CartItemHolder holder = (CartItemHolder) row.getTag();
		// A null price is what marks a shop header; every visibility choice below follows from it.
		boolean header = item.price == null;
		holder.checkImage.setVisibility(cart ? View.VISIBLE : View.GONE);
		holder.shopText.setVisibility(header ? View.VISIBLE : View.GONE);
		holder.totalText.setVisibility(header && !cart ? View.VISIBLE : View.GONE);
		int itemViews = header ? View.GONE : View.VISIBLE;
		holder.thumbnail.setVisibility(itemViews);
		holder.titleText.setVisibility(itemViews);
		holder.specText.setVisibility(itemViews);
		holder.priceText.setVisibility(itemViews);
		holder.quantityText.setVisibility(itemViews);
		row.findViewById(R.id.cart_delete).setVisibility(header || !cart ? View.GONE : View.VISIBLE);
		if (header) {
			holder.shopText.setText(item.shopName);
			return holder;
		}
		// Item rows set each of their visible fields, so a reused row shows nothing stale; width
		// and height 0 keep the image's own size.
		activity.imageLoader.load(activity, ApiClient.getImageUrl(activity, item.image, 0, 0), holder.thumbnail, activity.defaultImage, 0, 0, null, 0);
		holder.titleText.setText(item.title);
		holder.specText.setText(item.spec);
		holder.priceText.setText(item.price.format());
		holder.quantityText.setText("x" + item.quantity);
		return holder;
	}
}
