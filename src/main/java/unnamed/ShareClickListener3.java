package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.ShareActivity;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;

/**
 * Opens the share activity with the page's action item, the goods title and the first picture URL.
 */
final class ShareClickListener3  implements View.OnClickListener {
	private CommodityDetailPageBinder commodityDetailPageBinder;

	ShareClickListener3(CommodityDetailPageBinder binder) {
		commodityDetailPageBinder = binder;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.commodityDetailPageBinder.view), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.commodityDetailPageBinder.view));
		intent.putExtra("Title", this.commodityDetailPageBinder.data.goodsInfo.title);

		String str = "";

		// With no pictures, an empty image URL is sent instead of reading past the array.
		if (this.commodityDetailPageBinder.data.goodsInfo.pictures.length > 0) {
			str = this.commodityDetailPageBinder.data.goodsInfo.pictures[0];
		}

		intent.putExtra("ImageURL", str);
		CommodityDetailPageView.getActivity(this.commodityDetailPageBinder.view).startActivity(intent);
	}
}
