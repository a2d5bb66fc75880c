/*
 * Touch listener for the content view that reveals the navigation and tool bars and decides
 * whether the activity's slide layout may take the gesture. It stores the X of each down and move
 * on the view. It then compares the two values on every move. It never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ActionItem action;
    private ContentShowView view;
    
	public ContentTouchListener(final ContentShowView view, final ActionItem action) {
		this.view = view;
		this.action = action;
	}
	
    @Override
	public final boolean onTouch(final View v, final MotionEvent event) {
        // Unless the action's display mode is 1, any touch hides the header and shows the
        // navigation and tool bars.
        if (this.action.displayMode != 1) {
            ContentShowView.getHeaderView(this.view).setVisibility(View.GONE);
            ContentShowView.getNavigationBar(this.view).setVisibility(View.VISIBLE);
            ContentShowView.getToolBar(this.view).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	ContentShowView.setDownX(this.view, event.getX());
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        case MotionEvent.ACTION_MOVE:
            ContentShowView.setMoveX(this.view, event.getX());
            // The slide layout may take the gesture only while the view is not scrolled
            // horizontally and the finger has moved left of where it went down. For example, down
            // at 200 and move to 150 gives -50, so touchable is true.
            if (v.getScrollX() == 0 && ContentShowView.getMoveX(this.view) - ContentShowView.getDownX(this.view) < 0.0f) {
                ContentShowView.getActivity(this.view).slideLayout.setTouchable(true);
                break;
            }
            ContentShowView.getActivity(this.view).slideLayout.setTouchable(false);
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
