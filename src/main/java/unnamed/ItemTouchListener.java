package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.R;

/**
 * Highlights an options row while it is pressed, then gives it back the colour of its place: rows
 * alternate, as the content lists' rows do.
 */
final class ItemTouchListener implements View.OnTouchListener {

	private int position;

	ItemTouchListener(OptionListAdapter adapter, int position) {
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
			view.setBackgroundColor(view.getResources().getColor(this.position % 2 == 1 ? R.color.list_row : R.color.list_row_alt));
			break;
		}
		return false;
	}
}
