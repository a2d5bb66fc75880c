package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class AlternatingTouchListener implements android.view.View.OnTouchListener {
	AlternatingTouchListener(ContentAdapterHolder contentadapterholder, int i) {
		position = 0;
		position = i;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0:
			view.setBackgroundColor(view.getResources().getColor(2131230754));
			break;
		case 2:
			break;
		default:
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(2131230752));
			} else {
				view.setBackgroundColor(view.getResources().getColor(2131230753));
			}
			break;
		}
		return false;
	}

	private int position;
}
