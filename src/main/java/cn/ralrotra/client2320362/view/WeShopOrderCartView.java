/*
 * Turns a CartData into a checkout screen. setup looks up the views, builds a non-cancelable
 * spinner dialog and calls refreshView. refreshView resets its running totals and picks the
 * receiver address. It then walks cartData.groups in order, adding per-group summary and detail
 * rows, item rows, cart ids and delivery parameters, and finally shows the grand total through a
 * CartAdapter2. renderRows inflates one group's detail rows into a container. The static access
 * methods let listener classes read the view's private state, and update the address id and extra
 * info.
 */
package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddressClickListener;
import unnamed.CartAdapter2;
import unnamed.CartCallback;
import unnamed.CartData;
import unnamed.CartGroup;
import unnamed.CartItem;
import unnamed.CartRetryListener;
import unnamed.CartRow;
import unnamed.CartSubmitListener;
import unnamed.GroupViewHolder;
import unnamed.NoteClickListener;
import unnamed.PromotionItem;
import unnamed.ReceiverAddress;
import unnamed.SelectAddressListener;

/**
 * Checkout view for the cart. It picks the delivery address, builds one summary row per group
 * followed by that group's items, and adds up the order total; its submit places the order
 * (CartSubmitListener).
 */
public class WeShopOrderCartView extends LinearLayout{

	private BaseActivity activity;
	private CartData cartData;

	private RelativeLayout addressLayout;
	private RelativeLayout selectAddressLayout;
	private TextView addressView;
	private TextView phoneView;
	private TextView emptyView;
	private TextView totalView;
	private TextView noteView;
	private ListView cartList;
	/**
	 * Built in setup, so it is null until setup runs.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Both maps are keyed by the group's index in cartData.groups.
	 */
	public HashMap groupViews;
	/**
	 * Created once in the constructor. refreshView only overwrites it index by index, while
	 * groupViews gets a fresh map on each refresh.
	 */
	public HashMap detailRows;

	private double shippingTotal = 0.0;
	private double couponTotal = 0.0;
	/**
	 * Holds the item sum while groups are walked. After refreshView it holds the grand total:
	 * items minus coupons plus shipping.
	 */
	private double subtotal = 0.0;
	/**
	 * Each cartId followed by a comma, for example "11,12," for two items.
	 */
	private String itemIds = "";
	/**
	 * Grows only through appendExtraInfo. refreshView resets it to "".
	 */
	private String extraInfo = "";
	private Handler handler = new Handler();
	/**
	 * A query-string fragment with one &deliver_<groupId>= pair per group.
	 */
	private String deliveryParams = "";
	/**
	 * Comes from the chosen receiver in refreshView, or from setAddressId.
	 */
	private long addressId;
	/**
	 * Sum of the itemCount of every item across all groups.
	 */
	private int totalQuantity;
	/**
	 * Stays unset if no group has items.
	 */
	private String currencySymbol;
	private LayoutInflater inflater = null;

	public static long setAddressId(WeShopOrderCartView view, long addressId) {
		view.addressId = addressId;
		return addressId;
	}

	public static BaseActivity accessActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	/**
	 * Concatenates the value's string form. For example, "" followed by 5 gives "5". The new
	 * string is both stored and returned.
	 */
	public static String appendExtraInfo(WeShopOrderCartView view, Object value) {
		return view.extraInfo = view.extraInfo + value;
	}

	/**
	 * The close button is bound to CartRetryListener with this view.
	 */
	public static void showAlert(WeShopOrderCartView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(message)
				.setNeutralButton(R.string.dialog_close, new CartRetryListener(view)).show();
	}

	public static CartData accessCartData(WeShopOrderCartView view) {
		return view.cartData;
	}

	public static ProgressDialog accessProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static String accessItemIds(WeShopOrderCartView view) {
		return view.itemIds;
	}

	public static String accessExtraInfo(WeShopOrderCartView view) {
		return view.extraInfo;
	}

	public static String accessDeliveryParams(WeShopOrderCartView view) {
		return view.deliveryParams;
	}

	public static long accessAddressId(WeShopOrderCartView view) {
		return view.addressId;
	}

	public static Handler accessHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static TextView accessAddressView(WeShopOrderCartView view) {
		return view.addressView;
	}

	public static TextView accessPhoneView(WeShopOrderCartView view) {
		return view.phoneView;
	}

	public static TextView accessEmptyView(WeShopOrderCartView view) {
		return view.emptyView;
	}

	public static String accessCurrencySymbol(WeShopOrderCartView view) {
		return view.currencySymbol;
	}

	public WeShopOrderCartView(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.weshoporderview, this);
		detailRows = new HashMap();
	}

	public final void setup(BaseActivity context, final CartData cartData) {
		this.activity = context;
		this.cartData = cartData;

		selectAddressLayout = (RelativeLayout) findViewById(R.id.selectaddressbar);
		addressView = (TextView)this.findViewById(R.id.useraddress);
		phoneView = (TextView)this.findViewById(R.id.userphonenumber);
		emptyView = (TextView)this.findViewById(R.id.addresshint);
		totalView = (TextView)this.findViewById(R.id.cart_total);
		noteView = (TextView)this.findViewById(R.id.cart_note);
		addressLayout = (RelativeLayout)this.findViewById(R.id.addressbar);
		cartList = (ListView) this.findViewById(R.id.cartlist);

		// The activity serves as the dialog's context. Because setCancelable(false) is set, the
		// back key does not dismiss it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(activity.getText(R.string.processing));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		refreshView();
		this.activity.setTitleText(cartData.title, null);
	}

	private void refreshView() {
		// a reload (the alert's Retry) counts afresh
		subtotal = couponTotal = shippingTotal = 0.0;
		itemIds = deliveryParams = extraInfo = "";

		// 初始化选择收货人信息
		if (cartData.hasReceivers) {

			// Uses the first address whose isDefault flag is set. If none is flagged, it falls back
			// to the first address.
			boolean hasSelected = false;
			// receivers is a raw list, so each element is cast to ReceiverAddress.
			for (Object item : cartData.receivers) {
				ReceiverAddress address = (ReceiverAddress) item;
				if (address.isDefault) {
					String shouhuoren = activity.getResources().getString(
							R.string.shouhuoren);
					addressView.setText(shouhuoren + " " + address.name + "  "
							+ address.address);
					phoneView.setText(address.phone);
					this.addressId = address.id;

					hasSelected = true;
					break;
				}
			}

			if (!hasSelected) {
				// When cartData.hasReceivers is true, cartData.receivers must be non-empty, or get(0)
				// throws IndexOutOfBoundsException.
				ReceiverAddress address = (ReceiverAddress) cartData.receivers.get(0);
				String shouhuoren = activity.getResources().getString(
						R.string.shouhuoren);
				addressView.setText(shouhuoren + " " + address.name + "  "
						+ address.address);
				phoneView.setText(address.phone);
				this.addressId = address.id;
			}

			addressView.setVisibility(View.VISIBLE);
			phoneView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			addressView.setVisibility(View.GONE);
			phoneView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

		noteView.setText(cartData.noteHint);

		// Only the address bar's visibility follows showAddress. The select-address bar is left as
		// the layout sets it.
		if (cartData.showAddress)
			addressLayout.setVisibility(View.VISIBLE);
		else
			addressLayout.setVisibility(View.GONE);

		// setOnClickListener replaces any earlier listener, so repeating refreshView does not
		// stack click handlers.
		addressLayout.setOnClickListener(new AddressClickListener(this));
		noteView.setOnClickListener(new NoteClickListener(this));
		selectAddressLayout.setOnClickListener(new SelectAddressListener(this));
		findViewById(R.id.cart_submit).setOnClickListener(new CartSubmitListener(this));

		// In group order, each entry is a summary CartItem followed by that group's own items.
		ArrayList cartRows = new ArrayList();

		groupViews = new HashMap();

		for (int i = 0; i < cartData.groups.size(); i++) {
			CartGroup group = (CartGroup) cartData.groups.get(i);

			GroupViewHolder groupView = new GroupViewHolder(this);

			groupView.groupId = group.groupId;
			groupViews.put(Integer.valueOf(i), groupView);

			// A fresh CartItem used as the group's summary row. It copies groupId, shopName and
			// itemCount from the group, not from any single item.
			CartItem cartItem = new CartItem();
			cartItem.groupId = ((CartGroup) cartData.groups.get(i)).groupId;
			cartItem.shopName = ((CartGroup) cartData.groups.get(i)).shopName;
			cartItem.itemCount = ((CartGroup) cartData.groups.get(i)).itemCount;
			double total = 0.0D;

			for (int j = 0; j < group.items.size(); j++) {

				// The price text price.price times the quantity. For example, "12.50" × 2 = 25.0. Text
				// that is not a number throws NumberFormatException.
				total += Double.parseDouble(((CartItem) group.items.get(j)).price.price)
						* ((CartItem) group.items.get(j)).quantity;

				// The same product is added to the cart-wide subtotal as well as the group total.
				subtotal += Double.parseDouble(((CartItem) group.items.get(j)).price.price)
						* ((CartItem) group.items.get(j)).quantity;
			}

			double couponValue = 0.0D;
			double yunfei = 0.0D;

			// A coupon counts only when promotion and coupon are present and the coupon price text
			// is non-empty. Its value goes into both couponValue and couponTotal.
			if ((group.promotion != null) && (group.promotion.coupon != null)
					&& (!group.promotion.coupon.price.equals(""))) {
				couponValue = Double.parseDouble(group.promotion.coupon.price);

				couponTotal += Double.parseDouble(group.promotion.coupon.price);
			}

			// Shipping is counted only when the delivery mode is above zero and carries a
			// non-empty amount.
			if ((group.delivery.mode > 0) && (group.delivery.cost != null)
					&& (group.delivery.cost.price != null) && (!group.delivery.cost.price.equals(""))) {
				yunfei = Double.parseDouble(group.delivery.cost.price);
				shippingTotal += Double.parseDouble(group.delivery.cost.price);
			}

			// For example, items 25.0, shipping 5.0 and coupon 3.0 give a group total of 27.0.
			cartItem.total = (total + yunfei - couponValue);

			cartRows.add(cartItem);

			// Every group adds a deliver_ parameter, with an empty value when delivery.value is
			// missing. Group 7 with delivery.value "2" adds "&deliver_7=2".
			if ((group.delivery.value == null) || (group.delivery.value.equals("")))
				deliveryParams = (deliveryParams + "&deliver_" + group.groupId + "=");
			else
				deliveryParams = (deliveryParams + "&deliver_" + group.groupId
						+ "=" + group.delivery.value);

			List rows = new ArrayList();

			rows.clear();

			// The delivery row is always row 0 of the group's detail rows.
			CartRow firstRow = new CartRow(this);

			// Delivery modes −1 and 0 show the plain delivery label. Mode 1 puts the delivery label
			// into the row's label and takes the value from delivery.cost. Any other mode leaves the
			// row blank.
			switch (group.delivery.mode) {
			case -1:
				firstRow.name = activity.getResources().getString(
						R.string.peisongfangshi);

				firstRow.value = group.delivery.label;
				break;
			case 0:
				firstRow.name = activity.getResources().getString(
						R.string.peisongfangshi);

				firstRow.value = group.delivery.label;
				break;
			case 1:
				firstRow.name = (activity.getResources().getString(
						R.string.peisongfangshi)
						+ "："
						+ group.delivery.label);

				// Mode 1 calls delivery.cost.format(), so cost must be non-null in that case.
				firstRow.value = group.delivery.cost.format();
			}

			rows.add(firstRow);

			// Any promotion rows follow the delivery row.
			if ((group.promotion != null) && (group.promotion.items != null)) {

				for (int k = 0; k < group.promotion.items.size(); k++) {
					CartRow row = new CartRow(this);

					// With two or more promotion entries, every row gets its name. Only row 0 gets
					// a value, the coupon with a leading minus, and row 1 gets one only when
					// hasCoupon is set. A single entry shows the coupon without the minus.
					if (group.promotion.items.size() >= 2) {

						if (k == 0) {

							row.name = ((PromotionItem) group.promotion.items.get(k)).name;

							// Calls coupon.format(), so coupon must be non-null whenever promotion
							// items exist.
							row.value = ("-" + group.promotion.coupon.format());
						}

						if (group.promotion.hasCoupon) {
							if (k == 1) {

								row.name = ((PromotionItem) group.promotion.items.get(k)).name;

								row.value = activity.getResources().getString(
										R.string.youhuiquanxinxi);
							}
						}

						else {
							row.name = ((PromotionItem) group.promotion.items.get(k)).name;
						}

						row.name = ((PromotionItem) group.promotion.items.get(k)).name;

						if (k == group.promotion.items.size() - 1) {
						}

					}

					else {
						row.name = ((PromotionItem) group.promotion.items.get(k)).name;
						row.value = group.promotion.coupon.format();
					}

					rows.add(row);
				}
			}

			// Stored under the group's index i, the same key its groupViews entry uses.
			detailRows.put(Integer.valueOf(i), rows);

			for (int n = 0; n < group.items.size(); n++) {

				// The last item of each group is flagged with lastInGroup and carries its group
				// index in groupIndex. The currency symbol ends up taken from the last item of the
				// last non-empty group.
				if (n == group.items.size() - 1) {
					((CartItem) group.items.get(n)).lastInGroup = true;
					((CartItem) group.items.get(n)).groupIndex = i;
					currencySymbol = ((CartItem) group.items.get(n)).price.symbol;
				}
				// Items are added after their group's summary row, so each group's summary
				// precedes its items in the adapter's list.
				cartRows.add(group.items.get(n));
				itemIds += (((CartItem) group.items.get(n)).cartId + ",");
				totalQuantity += ((CartItem) group.items.get(n)).itemCount;
			}
		}

		// For example, items 100.0, coupons 10.0 and shipping 8.0 give 98.0.
		subtotal = (subtotal - couponTotal + shippingTotal);
		// %.2f rounds to two decimals using the default locale. For example, 98.0 shows as the
		// symbol followed by "98.00".
		totalView.setText(currencySymbol
				+ String.format("%.2f", new Object[] { Double.valueOf(subtotal) }));

		CartAdapter2 adapter = new CartAdapter2(this, cartRows, activity);

		cartList.setAdapter(adapter);

		// Each refreshView adds another CartCallback to the activity.
		activity.addListener(new CartCallback(this));
	}


	/**
	 * Clears the container, then inflates one cartgroup_item per CartRow. The dividers are forced
	 * visible only on row 0; other rows keep the layout's default. A null or empty name or value
	 * leaves that text as the layout gives it.
	 */
	public final void renderRows(List rows, LinearLayout container) {
		inflater = LayoutInflater.from(this.activity);
		container.removeAllViewsInLayout();

		for (int i = 0; i < rows.size(); i++) {
			// Inflating with a null root ignores the item root's XML layout parameters, so addView
			// applies the container's defaults.
			View child = inflater.inflate(R.layout.cartgroup_item, null);
			TextView nameView = (TextView) child
					.findViewById(R.id.rowname);
			TextView valueView = (TextView) child
					.findViewById(R.id.rowvalue);
			View topDiv = child.findViewById(R.id.topdiv);
			View bottomDiv = child.findViewById(R.id.bottomdiv);

			CartRow row = (CartRow) rows.get(i);

			if (i == 0) {
				bottomDiv.setVisibility(View.VISIBLE);
				topDiv.setVisibility(View.VISIBLE);
			}

			if ((row.name != null) && (!row.name.equals("")))
				nameView.setText(row.name);
			if ((row.value != null) && (!row.value.equals("")))
				valueView.setText(row.value);
			container.addView(child);
		}
	}

}
