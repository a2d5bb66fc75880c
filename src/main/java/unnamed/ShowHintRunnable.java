/*
 * Posted by AddPicClickListener when there is no cover info. It shows the error_system string
 * through the evaluation view's showMessage on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable {
	private AddPicClickListener	parent;

	ShowHintRunnable(AddPicClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(parent.view, WeShopEvaluationView.getActivity(parent.view), WeShopEvaluationView.getActivity(parent.view).getString(R.string.error_system));
	}
}
