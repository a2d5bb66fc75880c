/*
 * Touch handler for the back handle. Dragging moves the handle and the back panel vertically, with
 * the same threshold and clamping as the hide handle. A tap goes back in the web view's history
 * or, when there is no history, asks whether to exit. The drag state lives on the activity behind
 * the same static accessors that HtmlModeDragListener uses, so both handles share one lastTouchY,
 * dragged flag and touchActive flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.HtmlModeActivity;
import cn.ralrotra.client2320362.R;

public final class HtmlModeTouchListener implements View.OnTouchListener {
	final HtmlModeActivity activity;
	
	public HtmlModeTouchListener(HtmlModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view,MotionEvent event)
	  {
	    AlertDialog.Builder builder;
	    switch (event.getAction())
	    {
	    // Other actions, such as cancel, leave the drag state as it is.
	    default:
	      return false;
	    case MotionEvent.ACTION_DOWN:
	    	HtmlModeActivity.setLastTouchY(this.activity, (int)event.getRawY());
	    	HtmlModeActivity.setTouchActive(this.activity,true);
	    	HtmlModeActivity.setDragged(this.activity,false);
	    	return false;
	    case MotionEvent.ACTION_MOVE:
	      // Moves accumulate in dy until |dy| is more than 5 pixels, because lastTouchY only
	      // advances when the view moves.
	      int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.activity);
	      int viewLeft = view.getLeft();
	      int panelLeft = HtmlModeActivity.getBackPanel(this.activity).getLeft();
	      int top = view.getTop() + dy;
	      int viewRight = view.getRight();
	      int panelRight = HtmlModeActivity.getBackPanel(this.activity).getRight();
	      int bottom = dy + view.getBottom();
	      if(HtmlModeActivity.isTouchActive(this.activity)){
	        if ((Math.abs(top - view.getTop()) > 5)||(Math.abs(bottom - view.getBottom()) > 5)){
		          if (top < 0){
		        	  bottom = view.getHeight() + 0;
		        	  top = 0;
		          }
		          // Clamps to the activity's maximum bottom; top follows from the view's height,
		          // as in the hide-handle drag.
		          if (bottom > HtmlModeActivity.getMaxBottom(this.activity))
		          {
		            bottom = HtmlModeActivity.getMaxBottom(this.activity);
		            top = bottom - view.getHeight();
		          }
		          view.layout(viewLeft, top, viewRight, bottom);
		          // The back panel follows the handle vertically but keeps its own horizontal
		          // bounds.
		          HtmlModeActivity.getBackPanel(this.activity).layout(panelLeft, top, panelRight, bottom);
		          HtmlModeActivity.setLastTouchY(this.activity, (int)event.getRawY());
		          HtmlModeActivity.setDragged(this.activity,true);
		      }
	      }
	      return false;
	    case MotionEvent.ACTION_UP:
	      // An UP that is not a drag is a tap: it goes back if it can, and otherwise asks to exit.
	      if (!HtmlModeActivity.isDragged(this.activity))
	      {
	        if (this.activity.webView.canGoBack())
	        {
	        	this.activity.webView.goBack();
	          // Returning true consumes this UP, so the view's own touch handling does not also
	          // run for it.
	          return true;
	        }
	        builder = new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(R.string.exit_confirm);
	        // OK leads to ExitDialogListener, which reads this listener's activity field.
	        builder.setPositiveButton(R.string.dialog_ok, new ExitDialogListener(this));
	        builder.setNegativeButton(R.string.dialog_cancel, new ExitCancelListener(this));
	        builder.show();
	        return false;
	      }
	      else{
	    	  // Only a drag's UP clears touchActive here.
	    	  HtmlModeActivity.setTouchActive(this.activity,false);
	    	  return false;
	      }
	    }
	    
	  }
}
