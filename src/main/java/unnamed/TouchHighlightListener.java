package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener implements android.view.View.OnTouchListener {
	TouchHighlightListener(ContentAdapterHolder contentadapterholder) {
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {

		switch (motionevent.getAction()) {
		case 0:
			view.setBackgroundColor(view.getResources().getColor(2131230754));
			break;
		case 2:
			break;
		default:
			view.setBackgroundColor(view.getResources().getColor(2131230752));
			break;
		}
		return false;
	}
}
