/*
 * Touch listener that paints a row in the pressed colour on touch down, keeps it while moving, and
 * restores the plain row colour on any other action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.R;

final class TouchHighlightListener implements android.view.View.OnTouchListener {
	TouchHighlightListener(ContentAdapterHolder adapter) {
	}

	public final boolean onTouch(View view, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundColor(view.getResources().getColor(R.color.list_row_pressed));
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		default:
			view.setBackgroundColor(view.getResources().getColor(R.color.list_row));
			break;
		}
		// Returning false leaves the event unconsumed, so click handling still runs.
		return false;
	}
}
