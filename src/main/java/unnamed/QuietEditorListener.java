/*
 * Editor action listener that never consumes an action; returning false keeps the text view's
 * default behaviour.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.ActionView;

public final class QuietEditorListener implements TextView.OnEditorActionListener {
	public QuietEditorListener(ActionView view) {
	}

	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}
}
