/*
 * Opens ShareActivity for the item with its title, its first picture URL if it has any, a fixed
 * description string and the page's share action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.ShareActivity;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

public final class ShareClickListener4 implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	
	public ShareClickListener4(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getDetail(this.detailView).item.title);
		
		// With no pictures the ImageURL extra is left out rather than set to null.
		if (WeShopDetailPageView.getDetail(this.detailView).item.pictures.size() > 0) {
			
			intent.putExtra("ImageURL", (String) WeShopDetailPageView.getDetail(this.detailView).item.pictures.get(0));
			
		}
		
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.detailView));
		WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);

	}

}
