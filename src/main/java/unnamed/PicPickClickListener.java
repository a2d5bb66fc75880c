/*
 * Reopens the picture picker from the grid's add cell, using the same extras and request code
 * 60234 as AddPicClickListener, so ActivityResultHandler handles the result the same way. There is
 * no empty check here: getCoverInfos must hold at least one entry, or get(0) throws.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

import java.io.Serializable;

final class PicPickClickListener implements View.OnClickListener {
	private PicGridAdapter	parent;

	PicPickClickListener(PicGridAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(WeShopEvaluationView.getActivity(parent.view), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.type = 200007;

		intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(parent.view).get(0));
		intent.putExtra("ActionItem", item);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(parent.view));
		WeShopEvaluationView.getActivity(parent.view).startActivityForResult(intent, 60234);
	}
}
