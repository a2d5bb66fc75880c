/*
 * Turns the arrow view of the message history list to 180 degrees when the preview panel's
 * slide-in animation starts, and to 360 when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

final class ArrowRotationListener implements Animation.AnimationListener {
	private ItemPreviewClickListener	clickListener;

	ArrowRotationListener(ItemPreviewClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// View.setRotation exists from API 11, so on older devices the arrow keeps its rotation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getArrowView(clickListener.adapter.listView).setRotation(180);	
		}
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getArrowView(clickListener.adapter.listView).setRotation(360);	
		}
	}
}
