/*
 * Opens the action attached to the detail's comments when the view is clicked, passing the page's
 * activity and a null third argument to ActionHandler.open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ActionClickListener2 implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public ActionClickListener2(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View view) {
		ActionHandler.open(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).comments.action, null);
	}

}
