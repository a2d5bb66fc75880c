/*
 * Opens the picture picker for the evaluation view and waits for request code 60234, which
 * ActivityResultHandler answers. The intent carries the first cover info, an ActionItem of type
 * 200007 and the current selection. If there is no cover info, it posts ShowHintRunnable to the
 * view's handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

import java.io.Serializable;

public final class AddPicClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;

	public AddPicClickListener(WeShopEvaluationView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// get(0) below needs at least one cover info, so an empty list goes to the hint branch.
		if (WeShopEvaluationView.getCoverInfos(view).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
			ActionItem item = new ActionItem();
			item.type = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(view).get(0));
			intent.putExtra("ActionItem", item);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
			WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
		} else {
			WeShopEvaluationView.getHandler(view).post(new ShowHintRunnable(this));
		}
	}
}
