/*
 * Opens AlbumActivity on any gallery item click, whatever the position, passing every picture URL
 * of the item as the piclist string array together with an isExtends flag set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2320362.AlbumActivity;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView detailView;
	public GalleryItemClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// toArray with an empty String array yields a String[] as long as the list, which the
		// extra needs.
		String pictures[] = (String[]) WeShopDetailPageView.getDetail(this.detailView).item.pictures.toArray(new String[0]);
		intent.putExtra("piclist", pictures);
		WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);
	}

}
