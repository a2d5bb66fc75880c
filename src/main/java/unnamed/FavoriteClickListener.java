/*
 * Toggles the item's favorite on click: after the login check it shows the progress dialog and
 * starts FavoriteRequestRunnable on a new thread, which dismisses the dialog when done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

/* 收藏按钮点击事件 */
public final class FavoriteClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;
	public FavoriteClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View v) {
		if(WeShopDetailPageView.checkLogin(this.detailView))
		{
			WeShopDetailPageView.getProgressDialog(this.detailView).show();
			new Thread(new FavoriteRequestRunnable(this)).start();
		}
	}

}
