/*
 * Runs on the page's handler after a successful favorite add and brings the view in line.
 * FavoriteRequestRunnable has already raised the count, so refreshFavoriteCount just shows it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

final class FavoriteDoneRunnable implements Runnable {
	private FavoriteRequestRunnable outer;
	private FavoriteResult response;
	FavoriteDoneRunnable(FavoriteRequestRunnable outer, FavoriteResult response){
		this.outer = outer;
		this.response = response;
	}
	@Override
	public final void run() {
		// 界面上的操作
		WeShopDetailPageView.getFavoritePanel(this.outer.outer.detailView).setVisibility(View.VISIBLE);
		
		WeShopDetailPageView.refreshFavoriteCount(this.outer.outer.detailView);
		
		WeShopDetailPageView.getFavoriteButton(this.outer.outer.detailView).setImageResource(R.drawable.ic_favorite_on);
		
		WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favorited = true;
		
		// The new user goes to the front and the list is cut back to six: with six users, adding
		// one gives seven and the last is removed.
		WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers.add(0, this.response.userFav);

		if (WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers.size() > 6) {
		
			WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers.remove(WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers.size() - 1);
			
		}
		
		// The grid gets a new adapter built over the changed list.
		ThumbnailAdapter adapter = new ThumbnailAdapter(this.outer.outer.detailView, WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers);
		WeShopDetailPageView.getFavoriteGrid(this.outer.outer.detailView).setAdapter(adapter);
		
	}
	
}
