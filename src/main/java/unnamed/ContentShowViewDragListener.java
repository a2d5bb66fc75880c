/*
 * Lets the user drag a view vertically together with the content view's drag bar, keeping both
 * between the top edge and a maximum bottom. A touch without movement counts as a tap that
 * collapses the bars. The down, move and up events share state stored on the content view: the
 * last raw Y, a touch-down flag and a moved flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.view.ContentShowView;

public final class ContentShowViewDragListener implements View.OnTouchListener {
	
	private ActionItem item;
	private ContentShowView contentView;

	public ContentShowViewDragListener(ContentShowView contentView, ActionItem item) {
		this.contentView = contentView;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// The raw Y is stored so each move is measured from the last position applied.
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setLastTouchY(contentView, (int) event.getRawY());
			ContentShowView.setTouchDown(contentView, true);
			ContentShowView.setMoved(contentView, false);
			break;
		case MotionEvent.ACTION_UP:
			// a tap without dragging collapses the bars
			if (!ContentShowView.hasMoved(contentView) && item.displayMode != 1) {
				ContentShowView.getDragBar(contentView).setVisibility(View.GONE);
				ContentShowView.getToolBar(contentView).setVisibility(View.GONE);
				ContentShowView.getCollapsedBar(contentView).setVisibility(View.VISIBLE);
			}
			ContentShowView.setTouchDown(contentView, false);
			break;
		// Moves of 5 pixels or less are ignored, so a shaky tap still counts as a tap.
		case MotionEvent.ACTION_MOVE:
			int deltaY = (int) event.getRawY() - ContentShowView.getLastTouchY(contentView);
			int barLeft = ContentShowView.getDragBar(contentView).getLeft();
			int left = view.getLeft();
			int top = deltaY + view.getTop();
			int barRight = ContentShowView.getDragBar(contentView).getRight();
			int right = view.getRight();
			int bottom = deltaY + view.getBottom();
			// Both checks compare against deltaY. Example: view top 100, height 50, max bottom 400
			// and a 280-pixel drag give bottom 430, which is clamped to 400 with top 350.
			if ((ContentShowView.isTouchDown(contentView)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5))) {
				if (top < 0) {
					bottom = 0 + view.getHeight();
					top = 0;
				}

				if (bottom > ContentShowView.getMaxBottom(contentView)) {
					bottom = ContentShowView.getMaxBottom(contentView);
					top = bottom - view.getHeight();
				}

				view.layout(left, top, right, bottom);
				ContentShowView.getDragBar(contentView).layout(barLeft, top, barRight, bottom);
				ContentShowView.setLastTouchY(this.contentView, (int) event.getRawY());
				ContentShowView.setMoved(contentView, true);
			}
			break;
		}
		// Returning false lets the view's own touch handling still run.
		return false;
	}

}
