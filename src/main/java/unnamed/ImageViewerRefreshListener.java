/*
 * Click handler that calls refresh on the image viewer activity's viewer field. The activity
 * itself stays open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.ImageViewerActivity;

public final class ImageViewerRefreshListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerRefreshListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		this.activity.viewer.refresh();
	}
}
