package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * Sends the evaluation request on a worker thread and posts every outcome back through the view's
 * handler.
 */
final class SubmitRunnable implements Runnable {
	private String text;
	final SubmitClickListener	parent;

	SubmitRunnable(SubmitClickListener submitClickListener, String arg2) {
		this.parent = submitClickListener;
		this.text = arg2;
	}

	public final void run() {
		try {
			String str = WeShopEvaluationView.getContentEdit(parent.view).getText().toString();

			// An empty text with pictures attached gets the default evaluation text. An empty text
			// without pictures is sent as is.
			if ((str.equals("")) && (!this.text.equals(""))) {
				str = WeShopEvaluationView.getActivity(parent.view).getString(R.string.default_evaluation_text);
			}

			// msg is URL-encoded; PicIds is a list of numbers.
			StatusInfo localStatusInfo = new StatusInfo(
					new JsonMap(HttpClient.request(WeShopEvaluationView.getActivity(parent.view), AppConfig.getBaseUrl(WeShopEvaluationView.getActivity(parent.view), "") + "/weshop/order/WsOrderFinish." + AppConfig.extension + "?" + WeShopEvaluationView.getOrderParams(parent.view) + "&msg=" + URLEncoder.encode(str) + "&PicIds=" + this.text + AppConfig.getCommonParams(WeShopEvaluationView.getActivity(parent.view)), 0, true, false))
					.getObject("StatusInfo"));

			// A failed status shows the server's returnCode. Success closes the screen.
			if (!localStatusInfo.success) {
				WeShopEvaluationView.getHandler(parent.view).post(new ShowResultRunnable2(this, localStatusInfo));
				return;
			}

			WeShopEvaluationView.getHandler(parent.view).post(new FinishActivityRunnable(this));
			return;
		} catch (Exception localException) {
			WeShopEvaluationView.getHandler(parent.view).post(new ShowErrorRunnable(this, localException));
		}
	}
}
