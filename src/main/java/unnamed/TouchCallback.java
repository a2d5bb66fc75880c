package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch on a page
 */
public interface TouchCallback {

	void onTouch(MotionEvent event);
}
