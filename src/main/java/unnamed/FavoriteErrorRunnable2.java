/*
 * Runs on the page's handler when the server refuses a favorite add: it takes back the count
 * FavoriteRequestRunnable added, then shows the message for the return code.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

final class FavoriteErrorRunnable2 implements Runnable{
	private FavoriteRequestRunnable outer;
	private FavoriteResult response;
	FavoriteErrorRunnable2(FavoriteRequestRunnable outer, FavoriteResult response){
		this.outer = outer;
		this.response = response;
	}

	@Override
	public final void run() {
		// the count changed before the reply came: a refusal changes nothing
		WeShopDetailPageView.getDetail(this.outer.outer.detailView).item.favoriteCount--;
		WeShopDetailPageView.showMessage(this.outer.outer.detailView, WeShopDetailPageView.getActivity(this.outer.outer.detailView), this.response.statusInfo.returnCode);
	}
}
