/*
 * Starts the share screen with the page's action item, the goods title and the first goods picture
 * as ImageURL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.ShareActivity;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;

final class ShareClickListener3  implements View.OnClickListener {
	private CommodityDetailPageBinder binder;

	ShareClickListener3(CommodityDetailPageBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.binder.view), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.binder.view));
		intent.putExtra("Title", this.binder.data.goodsInfo.title);

		// With no pictures, the extra is an empty string rather than missing.
		String imageUrl = "";

		if (this.binder.data.goodsInfo.pictures.length > 0) {
			imageUrl = this.binder.data.goodsInfo.pictures[0];
		}

		intent.putExtra("ImageURL", imageUrl);
		CommodityDetailPageView.getActivity(this.binder.view).startActivity(intent);
	}
}
