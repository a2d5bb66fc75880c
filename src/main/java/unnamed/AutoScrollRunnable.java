/*
 * Pages the detail gallery one picture per tick and reverses at either end. The direction lives in
 * the page's scrolling-back flag, and the touched flag is cleared on every tick.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

/* 自动滚动图片的动作 */
public final class AutoScrollRunnable implements Runnable {
	private WeShopDetailPageView detailView;
	public AutoScrollRunnable(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		// Loops every 3 seconds until its thread is interrupted, as the page closes.
		while(true){
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			// Read before scrolling, so the flip happens on the tick that starts at an end: with
			// three pictures going forward, the tick at position 2 still scrolls, then flips.
			int position = WeShopDetailPageView.getGallery(this.detailView).getSelectedItemPosition();
			WeShopDetailPageView.setGalleryTouched(this.detailView, false);
			if(WeShopDetailPageView.isScrollingBack(this.detailView)){
				WeShopDetailPageView.getGallery(this.detailView).scrollToPrevious();
				if(position <= 0){
					WeShopDetailPageView.setScrollingBack(this.detailView, !WeShopDetailPageView.isScrollingBack(this.detailView));
				}
			}else{
				WeShopDetailPageView.getGallery(this.detailView).scrollToNext();
				if(position >= WeShopDetailPageView.getDetail(this.detailView).item.pictures.size() - 1){
					WeShopDetailPageView.setScrollingBack(this.detailView, !WeShopDetailPageView.isScrollingBack(this.detailView));
				}
			}
		}
	}

}
