package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.ActionView;

public final class SilentEditorListener implements TextView.OnEditorActionListener {
	public SilentEditorListener(ActionView activityView) {
	}

	public final boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
		return false;
	}
}
