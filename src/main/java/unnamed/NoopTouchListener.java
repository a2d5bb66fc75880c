/*
 * Touch listener that returns false for every event, so touches are not consumed and reach the
 * view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.view.CListGridView;

/**
 * 空触摸监听
 */
public final class NoopTouchListener implements View.OnTouchListener {

	public NoopTouchListener(CListGridView grid) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
