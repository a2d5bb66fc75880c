/*
 * Touch listener that highlights a list row while it is pressed and, on release or cancel,
 * restores the striped background chosen by the row's position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.R;

final class AlternatingTouchListener implements android.view.View.OnTouchListener {
	AlternatingTouchListener(ContentAdapterHolder adapter, int position) {
		this.position = 0;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundColor(view.getResources().getColor(R.color.list_row_pressed));
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		default:
			// Odd positions get the plain row colour and even positions the alternate one;
			// position 3 gets list_row.
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.list_row));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.list_row_alt));
			}
			break;
		}
		// Returning false leaves the event unconsumed, so click handling still runs.
		return false;
	}

	private int position;
}
