package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.ActionView;

public final class NullEditorListener implements TextView.OnEditorActionListener {
	public NullEditorListener(ActionView activityView) {
	}

	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		return false;
	}
}
