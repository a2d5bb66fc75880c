/*
 * Runs on the page's handler after a successful unfavorite and updates the view.
 * FavoriteRequestRunnable has already lowered the count, so refreshFavoriteCount shows the new
 * value; the item is marked unfavorited and the user from the reply is taken out of the favorite
 * list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

final class UnfavoriteDoneRunnable implements Runnable {
	private FavoriteRequestRunnable outer;
	private FavoriteResult response;
	UnfavoriteDoneRunnable(FavoriteRequestRunnable outer, FavoriteResult response){
		this.outer = outer;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.refreshFavoriteCount(this.outer.outer.detailView);
		
		WeShopDetailPageView.getFavoriteButton(this.outer.outer.detailView).setImageResource(R.drawable.ic_favorite_off);
		
		WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favorited = false;
	
		// Scans from the end and removes only the last entry whose userId matches, then stops;
		// with no match the list is unchanged.
		for (int i=WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers.size()-1; i>=0; i--) {
			
			if (((FavoriteUser) WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers.get(i)).userId == this.response.userFav.userId) {
				
				WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers.remove(i);
				break;
				
			}
			
		}

		// An empty list hides the whole favorite panel instead of setting an empty adapter.
		if (WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers.size() > 0) {
		
			ThumbnailAdapter adapter = new ThumbnailAdapter(this.outer.outer.detailView, WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteUsers);
			WeShopDetailPageView.getFavoriteGrid(this.outer.outer.detailView).setAdapter(adapter);
			
		} else {
		
			WeShopDetailPageView.getFavoritePanel(this.outer.outer.detailView).setVisibility(View.GONE);
		
		}
	}
}
