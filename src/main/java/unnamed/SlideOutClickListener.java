/*
 * Close-button handler for the product preview. It starts a 500 ms animation that moves the
 * preview panel up and sets the panel to GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

final class SlideOutClickListener implements View.OnClickListener {
	private ItemPreviewClickListener	clickListener;
  
	SlideOutClickListener(ItemPreviewClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(View v) {
		// This mirrors the slide-in in ItemPreviewClickListener, moving from 0 to minus one screen
		// height.
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(this.clickListener.adapter.activity.screenHeight));
		animation.setDuration(500);
		WeShopMessageHistroyListView.getPreviewPanel(clickListener.adapter.listView).startAnimation(animation);
		WeShopMessageHistroyListView.getPreviewPanel(clickListener.adapter.listView).setVisibility(View.GONE);
	}
}
