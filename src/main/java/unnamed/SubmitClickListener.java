/*
 * Handles the submit button of the evaluation view. It hides the keyboard and refuses to submit
 * without a rating. Otherwise it joins the uploaded picture ids and passes them to SubmitRunnable
 * on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;

	public SubmitClickListener(WeShopEvaluationView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		WeShopEvaluationView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getContentEdit(view).getWindowToken(), 0);
		if (!WeShopEvaluationView.hasRating(view)) {
			Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.publish_star_less_than_one, Toast.LENGTH_SHORT).show();
		} else {
			String picIds = "";

			// Each upload result adds the picId of its first picture followed by a comma. For
			// example, ids 12 and 34 give "12,34,", and no results give an empty string.
			for (int i = 0; i < WeShopEvaluationView.getUploadResults(view).size(); i++) {
				UploadResult result = (UploadResult) WeShopEvaluationView.getUploadResults(view).get(i);
				picIds = picIds + ((PicInfo) result.pics.get(0)).picId + ",";
			}

			new Thread(new SubmitRunnable(this, picIds)).start();
		}		
	}
}
