/*
 * Toggles the detail's expand panel with a ScrollAnimateTask, ignoring clicks while one runs.
 * Expanding shows the panel first and scrolls by its height in steps of 15; collapsing uses steps
 * of -22 and leaves hiding the panel to the task.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

/* 展开或收起面板 */
public final class ExpandClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public ExpandClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onClick(View view) {
		if(!WeShopDetailPageView.isAnimating(this.detailView)){
			if(WeShopDetailPageView.isCollapsed(this.detailView)){
				WeShopDetailPageView.getExpandPanel(this.detailView).setVisibility(View.VISIBLE);
				// setRotation exists only from API 11, so older devices keep the arrow unturned.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					WeShopDetailPageView.getExpandArrow(this.detailView).setRotation(180.0f);
				}
				new ScrollAnimateTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.detailView).getHeight())), Integer.valueOf(15) });
			}else{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					WeShopDetailPageView.getExpandArrow(this.detailView).setRotation(360.0f);
				}
				// A negative step makes ScrollAnimateTask skip its bounce.
				new ScrollAnimateTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.detailView).getHeight())), Integer.valueOf(-22) });
			}
		}
	}

}
