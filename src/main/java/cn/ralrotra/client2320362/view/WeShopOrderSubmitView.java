/*
 * Fills and wires the order form from one OrderInfo. The constructor only inflates the layout.
 * bind must come next, because it sets the activity, the info, the first item and the progress
 * dialog that the static accessors read, then fills the texts and attaches the click listeners.
 * The listener classes hold this view and reach its state through the static getters and setters:
 * the quantity picked in the dialog, the total, the remark and the receiver id. A default receiver
 * in the info is replayed through the same listener that a picked receiver goes through.
 */
package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import unnamed.ActionHandler;
import unnamed.OrderDialogDismissListener;
import unnamed.OrderInfo;
import unnamed.OrderItem2;
import unnamed.OrderQuantityClickListener;
import unnamed.ReceiverResultListener;
import unnamed.ReceiverSelectClickListener;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitViewClickListener;

/**
 * The order form (types 231 and 232, the "OrderInfo" that SubmitOrderTask loads): the receiver,
 * whose bar adds the user's first one or picks one from the list; the item, which opens its page;
 * the quantity, which its dialog changes within the stock; the delivery, the discount, the remark
 * and the total. Submit sends the order (OrderSubmitTask).
 */
public class WeShopOrderSubmitView extends LinearLayout {

	private BaseActivity activity;

	private OrderInfo orderInfo;

	/**
	 * The item bought, the form's first
	 */
	private OrderItem2 order;

	/**
	 * Zero until setReceiverId is called.
	 */
	private long receiverId;

	/**
	 * Starts empty, so getRemark gives "" rather than null until setRemark changes it.
	 */
	private String remark = "";

	/**
	 * The quantity that the dialog's picker shows, until its OK
	 */
	private int selectedQuantity;

	/**
	 * Zero until setTotal is called; bind puts the server's total in the view but leaves this
	 * field alone.
	 */
	private double total;

	/**
	 * Null until setQuantityDialog stores one.
	 */
	private Dialog quantityDialog;

	private ProgressDialog loadingDialog;

	/**
	 * Leaves every field unset, so a static accessor that reads the item or the info throws a
	 * NullPointerException if it is called before bind.
	 */
	public WeShopOrderSubmitView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_submit, this);
	}

	public void bind(BaseActivity activity, OrderInfo info) {
		this.activity = activity;
		this.orderInfo = info;
		// Only the first item is taken; an empty list throws IndexOutOfBoundsException here.
		this.order = (OrderItem2) info.items.get(0);
		this.loadingDialog = new ProgressDialog(activity);
		this.loadingDialog.setMessage(activity.getString(R.string.processing));
		((TextView) findViewById(R.id.order_item_title)).setText(this.order.title);
		((TextView) findViewById(R.id.order_item_price)).setText(this.order.priceInfo.format());
		((TextView) findViewById(R.id.order_delivery)).setText(info.delivery.label + (info.delivery.cost != null ? " " + info.delivery.cost.format() : ""));
		((TextView) findViewById(R.id.order_discount)).setText(activity.getString(R.string.order_discount, info.discount.format()));
		// The empty-string prefix turns the int into text, so quantity 2 shows "2"; passing the
		// int itself would be read as a resource id.
		getQuantityView(this).setText("" + this.order.quantity);
		getTotalView(this).setText(info.total.format());
		findViewById(R.id.order_item).setOnClickListener(new SubmitViewClickListener(this));
		getQuantityView(this).setOnClickListener(new OrderQuantityClickListener(this));
		findViewById(R.id.order_receiver_bar).setOnClickListener(new ReceiverSelectClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new SubmitOrderClickListener(this));
		// One instance serves both the activity's results and the default receiver below, so both
		// are shown the same way.
		ReceiverResultListener receiverListener = new ReceiverResultListener(this);
		activity.addListener(receiverListener);
		// Without a receiver, the receiver views stay as the layout has them.
		if (info.receiver != null) {
			// the default receiver shows as a picked one does
			receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
		}
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static OrderInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static OrderItem2 getOrder(WeShopOrderSubmitView view) {
		return view.order;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		// The view is not used: every form shares ActionHandler's handler on the main looper.
		return ActionHandler.handler;
	}

	/**
	 * The dialog of the receiver's fetch and of the submit
	 */
	public static ProgressDialog getLoadingDialog(WeShopOrderSubmitView view) {
		return view.loadingDialog;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView view) {
		return view.quantityDialog;
	}

	public static void setQuantityDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.quantityDialog = dialog;
	}

	public static int getSelectedQuantity(WeShopOrderSubmitView view) {
		return view.selectedQuantity;
	}

	public static void setSelectedQuantity(WeShopOrderSubmitView view, int quantity) {
		view.selectedQuantity = quantity;
	}

	public static TextView getQuantityView(WeShopOrderSubmitView view) {
		// Looked up on each call, not kept.
		return (TextView) view.findViewById(R.id.order_quantity);
	}

	public static String getCurrencySign(WeShopOrderSubmitView view) {
		return view.order.priceInfo.symbol;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		// Parses the discount's price text, so "5.00" gives 5.0; text that is not a number throws
		// NumberFormatException.
		return Double.parseDouble(view.orderInfo.discount.price);
	}

	/**
	 * The delivery's cost, none when it charges nothing
	 */
	public static double getShipping(WeShopOrderSubmitView view) {
		// With a cost of "8" this gives 8.0.
		return view.orderInfo.delivery.cost != null ? Double.parseDouble(view.orderInfo.delivery.cost.price) : 0;
	}

	public static String getDeliverType(WeShopOrderSubmitView view) {
		// The delivery's value, not the label that bind shows.
		return view.orderInfo.delivery.value;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static void setTotal(WeShopOrderSubmitView view, double total) {
		view.total = total;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_total);
	}

	public static EditText getRemarkView(WeShopOrderSubmitView view) {
		return (EditText) view.findViewById(R.id.order_remark);
	}

	public static String getRemark(WeShopOrderSubmitView view) {
		return view.remark;
	}

	public static void setRemark(WeShopOrderSubmitView view, String remark) {
		view.remark = remark;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	/**
	 * The receiver the order goes to, as the receiver's views show it: its id and address; the
	 * user has one now.
	 */
	public static void setReceiverId(WeShopOrderSubmitView view, long id) {
		// The address is copied from its view, so the receiver's views must be filled before this
		// call; if they are filled afterwards, the order keeps the old text.
		view.receiverId = id;
		view.order.address = getReceiverAddressView(view).getText().toString();
		view.orderInfo.hasReceiver = true;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.order_receiver);
	}

	public static TextView getReceiverNameView(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_receiver_name);
	}

	public static TextView getReceiverPhoneView(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_receiver_phone);
	}

	public static TextView getReceiverAddressView(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_receiver_address);
	}

	public static TextView getReceiverEmptyView(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.order_receiver_empty);
	}

	public static void showMessage(WeShopOrderSubmitView view, Context context, String message) {
		// A dialog with the notice icon and title, whose OK goes to OrderDialogDismissListener.
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, new OrderDialogDismissListener(view)).show();
	}
}
