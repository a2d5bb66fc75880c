/*
 * Posted by SubmitRunnable to the view's handler after a successful submit. It shows the
 * publish-success toast, sets result code 60235 on the activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

final class FinishActivityRunnable implements Runnable {
	private SubmitRunnable		parent;

	FinishActivityRunnable(SubmitRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(parent.parent.view), R.string.publish_success, Toast.LENGTH_SHORT).show();
		// setResult comes before finish so that the calling activity receives 60235.
		WeShopEvaluationView.getActivity(parent.parent.view).setResult(60235);
		WeShopEvaluationView.getActivity(parent.parent.view).finish();
	}
}
