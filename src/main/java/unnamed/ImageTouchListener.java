/*
 * Tells the image viewer about every touch, then returns false so the view still handles the event
 * normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.ImageViewerActivity;

public final class ImageTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.viewer.notifyTouched();
		return false;
	}
}
