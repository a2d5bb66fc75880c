/*
 * Sends the argue message for an order to the server on a worker thread, then either finishes the
 * argue screen or reports the failure. It reads the order's action parameters and the typed
 * message from WeShopArgueActivity, builds the request URL from AppConfig, and parses the reply's
 * "StatusInfo" object. The progress dialog opened by ArgueClickListener is dismissed whether the
 * request succeeds, is refused or throws.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2320362.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
    private ArgueClickListener owner;

    ArgueSubmitTask(ArgueClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            WeShopArgueActivity activity = owner.activity;
            String orderParams = WeShopArgueActivity.getOrder(owner.activity).actionParam;
            String message = WeShopArgueActivity.getMessageInput(owner.activity).getText().toString();
            // The message is URL-encoded, so text such as "a&b" travels as "a%26b" and cannot
            // split the query; orderParams is appended as is and must already be a valid query
            // fragment.
            String url = AppConfig.getBaseUrl(activity, "")
                    + "/weshop/order/WsOrderArgue." + AppConfig.extension
                    + "?" + orderParams + "&msg=" + URLEncoder.encode(message)
                    + AppConfig.getCommonParams(activity);
            final StatusInfo statusInfo = new StatusInfo(
                    new JsonMap(HttpClient.request(activity, url, 0, true, false)).getObject("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
            // A refusal leaves the screen open and shows statusInfo.returnCode as the toast text.
            if (!statusInfo.success) {
                // Toasts need the UI thread
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(owner.activity, statusInfo.returnCode, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                owner.activity.finish();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // as a refusal: the dialog closes and the failure's message shows
            WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
