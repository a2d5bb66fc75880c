package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.ImageViewerActivity;

public final class ImageFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.viewer.notifyTouched();
		// Codes 0 and 1 are ACTION_DOWN and ACTION_UP. The touched view takes focus, and returning
		// false keeps normal touch handling.
		switch (event.getAction()) {
			case 0:
			case 1:
				if (!v.hasFocus()) {
					v.requestFocus();
				}
				break;
		}
		return false;
	}
}
