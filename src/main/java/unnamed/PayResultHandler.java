/*
 * Interprets pay results sent as messages to the pay screen; only what 1 is acted on. It hides the
 * progress, cuts the bracketed resultStatus value out of the message text, and either shows an
 * alert, finishes with a BaseActivity launch, or looks up an error string named after the status.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.WeShopPayActivity;

public final class PayResultHandler extends Handler {
	private WeShopPayActivity activity;

	public PayResultHandler(WeShopPayActivity weshoppayactivity) {
		activity = weshoppayactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			String s3 = (String) message.obj;
			switch (message.what) {
				case 1:
					activity.hideProgress();
					try {
						int j = s3.indexOf("resultStatus=");
						int i = "resultStatus=".length() + j;
						// Takes the text from after "resultStatus=" through the next closing
						// brace; for "resultStatus={9000};memo={}" i is 13 and s is "{9000}".
						String s = s3.substring(i, s3.indexOf("}", i) + 1);
						if (new PayResult(s3).getStatus(WeShopPayActivity.getPayInfo(activity).param3) == 1) {
							ApiClient.showAlert(activity, activity.getString(2131165220), activity.getResources().getString(2131165394), android.R.drawable.ic_dialog_alert);
							break;
						}
						// {9000} is handled as a completed payment
						if (s.equals("{9000}")) {
							// Request code 60235 is passed back as the result; any other request
							// code gives result 1.
							if (WeShopPayActivity.getRequestCode(activity) != 60235) {
								activity.setResult(1);
							} else {
								activity.setResult(60235);
							}
							activity.finish();
							Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
							ActionItem actionitem = new ActionItem();
							actionitem.type = 200003;
							intent.putExtra("buyok", true);
							intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
							intent.putExtra("ActionItem", actionitem);
							activity.startActivityForResult(intent, 60234);
							break;
						}
						// Look up the message string for the returned status
						ApiClient.showAlert(activity, activity.getString(2131165220),
								activity.getString(activity.getResources()
										.getIdentifier("alpay_error_" + s.substring(1, s.length() - 1), "string",
												activity.getPackageName())), 2130837700);
						break;
					} catch (Exception exception) {
						exception.printStackTrace();
						// Reached when the status cannot be cut out or no matching string exists,
						// e.g. status {123} with no alpay_error_123 string; the whole message text
						// is shown.
						ApiClient.showAlert(activity, activity.getString(2131165220), s3, 2130837700);
						break;
					}
				default:
					break;
			}
			super.handleMessage(message);
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
	}
}
