/*
 * Click handler that closes the image viewer by finishing its activity, which returns to the
 * screen that started it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerCloseListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		this.activity.finish();
	}
}
