/*
 * Reacts to touches on the web view. Unless the display mode is 1, any touch restores the top and
 * bottom bars and hides the collapsed bar. Horizontal moves decide whether the activity's sliding
 * layout may take the gesture, and returning false lets the web view keep handling the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {

	private ActionItem item;
	private InnerWebView webView;

	public InnerWebViewTouchListener(InnerWebView webView, ActionItem item) {
		this.webView = webView;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (this.item.displayMode != 1) {
			InnerWebView.getCollapsedBar(this.webView).setVisibility(View.GONE);
			InnerWebView.getTopBar(this.webView).setVisibility(View.VISIBLE);
			InnerWebView.getBottomBar(this.webView).setVisibility(View.VISIBLE);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.webView.touchStartX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			this.webView.touchCurrentX = event.getX();
			// swiping right at the left edge hands the gesture to the sliding menu
			if ((view.getScrollX() == 0) && (this.webView.touchStartX - this.webView.touchCurrentX < 0.0F)) {
				// For example, start 100 and current 140 give -40, so with no horizontal scroll
				// the slide layout is enabled.
				InnerWebView.getActivity(this.webView).slideLayout.setTouchable(true);
				break;
			}
			InnerWebView.getActivity(this.webView).slideLayout.setTouchable(false);
			break;
		}
		return false;
	}

}
