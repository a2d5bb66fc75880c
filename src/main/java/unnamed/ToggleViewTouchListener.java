/*
 * Touch handler that, when the toolbar is enabled and the show handle is visible, hides the handle
 * and shows both panels on any touch action, including moves. DOWN and UP also give the view focus
 * if it does not already have it. Every event returns false, so the view's own touch handling
 * still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2320362.HtmlModeActivity;

public final class ToggleViewTouchListener implements View.OnTouchListener{
	private HtmlModeActivity activity;
	
	public ToggleViewTouchListener(HtmlModeActivity activity){
		this.activity = activity;
	}
	
	 @Override
	 public final boolean onTouch(View view, MotionEvent event)
	  {
		  if ((activity.config.toolbarEnabled) && (HtmlModeActivity.getShowHandle(this.activity).getVisibility() == View.VISIBLE))
		    {
			  HtmlModeActivity.getShowHandle(this.activity).setVisibility(View.GONE);
			  HtmlModeActivity.getHidePanel(this.activity).setVisibility(View.VISIBLE);
			  HtmlModeActivity.getBackPanel(this.activity).setVisibility(View.VISIBLE);
		    }
	    switch (event.getAction()) {
	     case MotionEvent.ACTION_DOWN:
	     case MotionEvent.ACTION_UP:
	    	 // Focus is requested only when the view lacks it, so repeated taps do not request it
	    	 // again.
	    	 if(!view.hasFocus()){
	    		 view.requestFocus();
	    	 }
	    	 break;
	    }
		return false;
	    
	  }
	 
}
