/*
 * Sends the evaluation on a background thread and reports the outcome through the view's handler.
 * It posts FinishActivityRunnable on success, ShowResultRunnable2 when StatusInfo reports failure,
 * and ShowErrorRunnable for any exception. The request URL joins the base URL, the order
 * parameters, the message, the picture ids and the common parameters.
 */
package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
	private String picIds;
	final SubmitClickListener	parent;

	SubmitRunnable(SubmitClickListener parent, String picIds) {
		this.parent = parent;
		this.picIds = picIds;
	}

	public final void run() {
		try {
			String content = WeShopEvaluationView.getContentEdit(parent.view).getText().toString();

			// Empty text is replaced by the default evaluation string only when there are picture
			// ids. With no text and no pictures, an empty msg is sent.
			if ((content.equals("")) && (!this.picIds.equals(""))) {
				content = WeShopEvaluationView.getActivity(parent.view).getString(R.string.default_evaluation_text);
			}

			// msg is URL-encoded; PicIds is a list of numbers.
			StatusInfo status = new StatusInfo(
					new JsonMap(HttpClient.request(WeShopEvaluationView.getActivity(parent.view), AppConfig.getBaseUrl(WeShopEvaluationView.getActivity(parent.view), "") + "/weshop/order/WsOrderFinish." + AppConfig.extension + "?" + WeShopEvaluationView.getOrderParams(parent.view) + "&msg=" + URLEncoder.encode(content) + "&PicIds=" + this.picIds + AppConfig.getCommonParams(WeShopEvaluationView.getActivity(parent.view)), 0, true, false))
					.getObject("StatusInfo"));

			// Each outcome is posted to the handler, so messages, the toast and finish run on the
			// handler's thread rather than this one.
			if (!status.success) {
				WeShopEvaluationView.getHandler(parent.view).post(new ShowResultRunnable2(this, status));
				return;
			}

			WeShopEvaluationView.getHandler(parent.view).post(new FinishActivityRunnable(this));
			return;
		} catch (Exception e) {
			// Any failure here, from reading the text to parsing the response, is reported through
			// ShowErrorRunnable.
			WeShopEvaluationView.getHandler(parent.view).post(new ShowErrorRunnable(this, e));
		}
	}
}
