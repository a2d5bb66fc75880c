/*
 * Action callback that passes the evaluation view's getState back into updateState, so the view
 * handles its present state again.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback implements ActionCallback {
	private WeShopEvaluationView	view;

	public EvaluationRefreshCallback(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		WeShopEvaluationView.updateState(view, WeShopEvaluationView.getState(view));
	}
}
