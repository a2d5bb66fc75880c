package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.R;

/**
 * A row of the downloaded files takes the pressed colour while touched, then its own again (odd rows
 * the alternate one).
 */
final class FileItemTouchListener implements View.OnTouchListener {

	private int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.list_row_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(view.getResources().getColor(this.position % 2 == 1 ? R.color.list_row : R.color.list_row_alt));
		}
		return false;
	}
}
