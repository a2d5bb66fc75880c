package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/**
 * Saves the receiver form: a new receiver, or the one the form edits (its id). The server's
 * receiver goes back as "ReceiverInfo" with result 10003; a refusal shows the server's message.
 */
public final class ReceiverSaveTask extends AsyncTask {

	private final WeShopReceiverAddressAddView view;

	private final String url;

	public ReceiverSaveTask(WeShopReceiverAddressAddView view) {
		this.view = view;
		ReceiverAddress data = WeShopReceiverAddressAddView.getAddressData(view);
		this.url = ApiClient.userPageUrl(WeShopReceiverAddressAddView.getActivity(view), "WsReceiverSave", "ID=" + data.id
				+ "&ProvinceID=" + data.provinceId + "&CityID=" + data.cityId + "&DistrictID=" + data.districtId
				+ "&Detail=" + text(WeShopReceiverAddressAddView.getDetailAddressView(view).getText())
				+ "&Name=" + text(WeShopReceiverAddressAddView.getNameView(view).getText())
				+ "&Phone=" + text(WeShopReceiverAddressAddView.getPhoneView(view).getText())
				+ "&ZipCode=" + text(WeShopReceiverAddressAddView.getZipCodeView(view).getText()));
	}

	private static String text(CharSequence text) {
		return URLEncoder.encode(text.toString().trim());
	}

	/**
	 * The saved receiver, or the message of a refusal or a failure
	 */
	protected Object doInBackground(Object[] params) {
		try {
			ApiResponse reply = new ApiResponse(HttpClient.request(WeShopReceiverAddressAddView.getActivity(this.view), this.url, 0, true, false));
			return reply.status.success ? (Object) new ReceiverAddress(reply.info.getObject("Receiver")) : reply.status.returnCode;
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	protected void onPostExecute(Object result) {
		BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.view);
		this.view.progressDialog.dismiss();
		if (result instanceof ReceiverAddress) {
			activity.setResult(10003, new Intent().putExtra("ReceiverInfo", (ReceiverAddress) result));
			activity.finish();
		} else {
			WeShopReceiverAddressAddView.showMessage(this.view, activity, (String) result);
		}
	}
}
