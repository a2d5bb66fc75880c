/*
 * Editor action listener that handles nothing; returning false lets the text view apply its
 * default behaviour to every action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.ActionView;

public final class NullEditorListener implements TextView.OnEditorActionListener {
	public NullEditorListener(ActionView view) {
	}

	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}
}
