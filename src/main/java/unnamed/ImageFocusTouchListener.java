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
		// On down and up the touched view takes focus; returning false keeps normal touch handling.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus()) {
					v.requestFocus();
				}
				break;
		}
		return false;
	}
}
