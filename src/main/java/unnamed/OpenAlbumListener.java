/*
 * Opens the album screen for the detail page, passing the view's picture array as piclist and
 * isExtends set to true. The array is the one the binder stored on the view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.AlbumActivity;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;

final class OpenAlbumListener implements View.OnClickListener {

	private CommodityDetailPageBinder binder;

	OpenAlbumListener(CommodityDetailPageBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.binder.view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictures(this.binder.view));
		CommodityDetailPageView.getActivity(this.binder.view).startActivity(intent);
	}
}
