package cn.ralrotra.client2320362.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery that a worker thread can turn a picture on or back
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		step(1);
	}

	public void scrollToPrevious() {
		step(-1);
	}

	/**
	 * Moves the selection by on the UI thread, when there is a picture there and the screen is
	 * still open
	 */
	private void step(final int by) {
		if (((Activity) getContext()).isFinishing()) {
			return;
		}
		post(new Runnable() {
			public void run() {
				int position = getSelectedItemPosition() + by;
				if (position >= 0 && position < getCount()) {
					setSelection(position);
				}
			}
		});
	}
}
