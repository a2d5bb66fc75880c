/*
 * Touch handler that drags a handle view vertically, moving the hide panel with it. A touch that
 * never turns into a drag counts as a tap, which brings back the show handle and hides both
 * panels. Drag state is shared with the activity through static accessors: the last raw Y and the
 * dragged and touch-active flags are set on DOWN, updated on MOVE and cleared on UP. Every event
 * returns false, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.HtmlModeActivity;

public final class HtmlModeDragListener implements View.OnTouchListener{
	private HtmlModeActivity activity;
	
	public HtmlModeDragListener(HtmlModeActivity activity){
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event)
		{
			int dy = 0;
			int viewLeft = 0;
			int panelLeft = 0;
			int top = 0;
		    switch (event.getAction())
		    {
		    
		    case MotionEvent.ACTION_DOWN:
		    	HtmlModeActivity.setLastTouchY(this.activity, (int)event.getRawY());
		    	HtmlModeActivity.setDragged(this.activity,false);
		    	HtmlModeActivity.setTouchActive(this.activity,true);
		      break;
		    case MotionEvent.ACTION_UP:
		      // Only a touch that never moved past the threshold counts as a tap.
		      if (!HtmlModeActivity.isDragged(this.activity))
		      {
		        if (HtmlModeActivity.getShowHandle(this.activity).getVisibility() != View.VISIBLE)
		        {
		        	HtmlModeActivity.getShowHandle(this.activity).setVisibility(View.VISIBLE);
		        	HtmlModeActivity.getHidePanel(this.activity).setVisibility(View.GONE);
		        	HtmlModeActivity.getBackPanel(this.activity).setVisibility(View.GONE);
		        }
		      }
		      // touchActive is cleared on every UP, whether it was a tap or a drag.
		      HtmlModeActivity.setTouchActive(this.activity,false);
		      break;
		    case MotionEvent.ACTION_MOVE:
		      // dy is the finger's travel in raw screen pixels since the last accepted move.
		      // lastTouchY changes only when the view actually moves, so small moves add up until
		      // they pass the threshold.
		      dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.activity);
		      panelLeft = HtmlModeActivity.getHidePanel(this.activity).getLeft();
		      viewLeft = view.getLeft();
		      top = view.getTop() +dy;
		      int panelRight = HtmlModeActivity.getHidePanel(this.activity).getRight();
		      int viewRight = view.getRight();
		      int bottom = dy + view.getBottom();
		      if(HtmlModeActivity.isTouchActive(this.activity)){
		    	 // top and bottom both shift by dy, so this test is really |dy| > 5: a move of 6
		    	 // pixels drags the view, but a move of 5 does not.
		    	 if((Math.abs(top - view.getTop()) > 5)||(Math.abs(bottom - view.getBottom()) > 5)){
			          // Clamps to the parent's top edge, keeping the view's height and starting it
			          // at 0.
			          if (top < 0){
			        	  bottom = view.getHeight() + 0;
			        	  top = 0;
			          }
			          // Then clamps to the activity's maximum bottom and moves top up by the
			          // height. For example, with a maximum of 800, a height of 100 and a bottom
			          // of 830, the view ends up at 700..800.
			          if (bottom > HtmlModeActivity.getMaxBottom(this.activity))
			          {
			        	bottom = HtmlModeActivity.getMaxBottom(this.activity);
			        	top = bottom - view.getHeight();
			          }
			          view.layout(viewLeft, top, viewRight, bottom);
			          // The hide panel gets the same vertical bounds but keeps its own left and
			          // right.
			          HtmlModeActivity.getHidePanel(this.activity).layout(panelLeft,top,panelRight,bottom);
			          HtmlModeActivity.setLastTouchY(this.activity, (int)event.getRawY());
			          // Marks the gesture as a drag so the coming UP is not taken as a tap.
			          HtmlModeActivity.setDragged(this.activity,true);
		    	 }
		      }
		      break;
		    }
		    return false;  
	  }  
}
