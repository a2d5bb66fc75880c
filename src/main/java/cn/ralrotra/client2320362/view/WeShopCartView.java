package cn.ralrotra.client2320362.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.BitmapCompressor;
import unnamed.CartAdapter;
import unnamed.CartData;
import unnamed.CartGroup;
import unnamed.CartItem;
import unnamed.CartItem2;
import unnamed.CartLoadTask;

/**
 * The cart: the user's items by shop, each shop's header and each item with its check box, the
 * check-all box and the total of the checked items; Checkout opens the server's checkout for the
 * checked items. The items come checked; its task loads the cart off the UI thread.
 */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {

	private BaseActivity activity;

	private CartData cartData;

	private ListView listView;

	private CartAdapter adapter;

	private ImageView checkAllImage;

	private TextView totalText;

	private Double total = Double.valueOf(0);

	/**
	 * Each row's check box by its position
	 */
	public HashMap checkStates = new HashMap();

	public WeShopCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshopcartview, this);
		this.listView = (ListView) findViewById(R.id.cart_list);
		this.checkAllImage = (ImageView) findViewById(R.id.cart_check_all);
		this.totalText = (TextView) findViewById(R.id.cart_total);
		this.checkAllImage.setOnClickListener(this);
		findViewById(R.id.cart_checkout).setOnClickListener(this);
		new Thread(new CartLoadTask(this)).start();
	}

	/**
	 * Shows the loaded cart: a header row for each shop, then its items, all checked.
	 */
	public void setup(CartData data) {
		this.cartData = data;
		ArrayList rows = new ArrayList();
		for (int i = 0; i < data.groups.size(); i++) {
			CartGroup group = (CartGroup) data.groups.get(i);
			CartItem header = new CartItem();
			header.shopName = group.shopName;
			header.groupId = group.groupId;
			rows.add(header);
			rows.addAll(group.items);
		}
		this.adapter = new CartAdapter(this, rows, this.activity);
		this.listView.setAdapter(this.adapter);
		if (rows.size() == 0) {
			findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
			findViewById(R.id.cart_list_panel).setVisibility(View.GONE);
			findViewById(R.id.cart_top_bar).setVisibility(View.GONE);
			findViewById(R.id.cart_bottom_bar).setVisibility(View.GONE);
		}
		checkAll(this, true);
	}

	public void onClick(View clicked) {
		if (clicked == this.checkAllImage) {
			checkAll(this, !isAllChecked(this));
			return;
		}
		// Checkout: the server's checkout action with the checked items' cart ids
		String ids = "";
		for (int i = 0; i < this.adapter.getCount(); i++) {
			CartItem2 item = (CartItem2) this.adapter.getItem(i);
			if (item.price != null && item.checked) {
				ids += (ids.length() > 0 ? "," : "") + item.cartId;
			}
		}
		ActionItem checkout = this.cartData.checkout;
		checkout.actionParam = "&CartIDs=" + ids;
		ActionHandler.open(this.activity, checkout, null);
	}

	/**
	 * Checks or unchecks every row; the total is then that of all items or none.
	 */
	private static void checkAll(WeShopCartView view, boolean checked) {
		double sum = 0;
		for (int i = 0; i < view.adapter.getCount(); i++) {
			CartItem2 item = (CartItem2) view.adapter.getItem(i);
			item.checked = checked;
			view.checkStates.put(Integer.valueOf(i), Boolean.valueOf(checked));
			if (checked && item.price != null) {
				sum += Double.parseDouble(item.price.price) * item.quantity;
			}
		}
		view.total = Double.valueOf(sum);
		showChecks(view);
	}

	/**
	 * Checks or unchecks the item at position: the total follows, and its shop's header is checked
	 * when all the shop's items are.
	 */
	public static void checkItem(WeShopCartView view, int position) {
		CartItem2 item = (CartItem2) view.adapter.getItem(position);
		item.checked = !item.checked;
		view.checkStates.put(Integer.valueOf(position), Boolean.valueOf(item.checked));
		double amount = Double.parseDouble(item.price.price) * item.quantity;
		view.total = Double.valueOf(view.total.doubleValue() + (item.checked ? amount : -amount));
		int header = position;
		while (((CartItem2) view.adapter.getItem(header)).price != null) {
			header--;
		}
		boolean all = true;
		for (int i = header + 1; i < view.adapter.getCount() && ((CartItem2) view.adapter.getItem(i)).price != null; i++) {
			all = all && ((CartItem2) view.adapter.getItem(i)).checked;
		}
		((CartItem2) view.adapter.getItem(header)).checked = all;
		view.checkStates.put(Integer.valueOf(header), Boolean.valueOf(all));
		showChecks(view);
	}

	/**
	 * The check-all image, the total and the rows as the checks are
	 */
	private static void showChecks(WeShopCartView view) {
		view.checkAllImage.setImageResource(isAllChecked(view) ? R.drawable.check_all_on : R.drawable.check_all_off);
		view.totalText.setText(BitmapCompressor.formatPrice(Math.abs(view.total.doubleValue())));
		view.adapter.notifyDataSetChanged();
	}

	public static boolean isAllChecked(WeShopCartView view) {
		for (int i = 0; i < view.adapter.getCount(); i++) {
			if (!((CartItem2) view.adapter.getItem(i)).checked) {
				return false;
			}
		}
		return true;
	}

	public static Double getTotal(WeShopCartView view) {
		return view.total;
	}

	public static void setTotal(WeShopCartView view, Double total) {
		view.total = total;
	}

	public static ImageView getCheckAllImage(WeShopCartView view) {
		return view.checkAllImage;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return view.totalText;
	}

	public static CartAdapter getAdapter(WeShopCartView view) {
		return view.adapter;
	}

	/**
	 * The rows now shown are items.
	 */
	public static void refreshList(WeShopCartView view, ArrayList items) {
		view.adapter.items = items;
	}

	public static Handler getHandler(WeShopCartView view) {
		return BaseActivity.getHandler(view.activity);
	}

	/**
	 * The server's refusal of a delete
	 */
	public static void showDeleteError(WeShopCartView view, BaseActivity activity, String message) {
		ActionHandler.showError(activity, message, null);
	}
}
