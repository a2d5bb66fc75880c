/*
 * Builds the receiver form and starts its save. The constructor inflates the layout and makes the
 * progress dialog. It sends taps on the region row to AddressAddClickListener and the save button
 * to this view, and it registers AddressCityResultListener with the activity so the picked region
 * comes back to the form. A save shows the dialog and runs ReceiverSaveTask, which is handed this
 * view, whose fields, data and handler the static getters expose.
 */
package cn.ralrotra.client2320362.view;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.AddressAddClickListener;
import unnamed.AddressCityResultListener;
import unnamed.ReceiverAddress;
import unnamed.ReceiverSaveTask;

/**
 * The receiver form (type 211): name, phone, zip code, the region picked through the city selector
 * (province, city, district) and the detail. Save sends it; the server's receiver comes back as
 * "ReceiverInfo" with result 10003.
 */
public class WeShopReceiverAddressAddView extends LinearLayout implements View.OnClickListener {

	private BaseActivity activity;

	/**
	 * Shown by onClick just before the save task starts.
	 */
	public ProgressDialog progressDialog;

	/**
	 * The receiver the form saves: the region's ids, and the id when it edits one
	 */
	ReceiverAddress addressData = new ReceiverAddress();

	/**
	 * The region last picked
	 */
	private ArrayList cities;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.receiver_form, this);
		this.progressDialog = new ProgressDialog(activity);
		findViewById(R.id.receiver_region).setOnClickListener(new AddressAddClickListener(this));
		// The save button's listener is the view itself, so onClick below handles it.
		findViewById(R.id.receiver_save).setOnClickListener(this);
		activity.addListener(new AddressCityResultListener(this));
	}

	/**
	 * Save
	 */
	public void onClick(View button) {
		// The dialog is shown before the task starts, so it is up for the whole save; execute gets
		// an empty argument array.
		this.progressDialog.show();
		new ReceiverSaveTask(this).execute(new Object[0]);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		// Comes from the activity, unlike the order form, which uses ActionHandler's shared
		// handler.
		return BaseActivity.getHandler(view.activity);
	}

	public static ReceiverAddress getAddressData(WeShopReceiverAddressAddView view) {
		return view.addressData;
	}

	public static ArrayList getCities(WeShopReceiverAddressAddView view) {
		// Null until setCities stores a region.
		return view.cities;
	}

	public static void setCities(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.cities = cities;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		// Each view getter looks the view up again on every call.
		return (TextView) view.findViewById(R.id.receiver_province);
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_city);
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_district);
	}

	public static TextView getDetailAddressView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_detail);
	}

	public static TextView getNameView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_name);
	}

	public static TextView getPhoneView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_phone);
	}

	public static TextView getZipCodeView(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_zip);
	}

	/**
	 * Shows message, such as the server's refusal.
	 */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// A long Toast, which needs no dismissing, rather than a dialog; the view argument is not
		// used.
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
