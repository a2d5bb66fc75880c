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
	 public final boolean onTouch(View view, MotionEvent motionevent)
	  {
		  if ((activity.config.toolbarEnabled) && (HtmlModeActivity.getShowHandle(this.activity).getVisibility() == 0))
		    {
			  HtmlModeActivity.getShowHandle(this.activity).setVisibility(8);
			  HtmlModeActivity.getHidePanel(this.activity).setVisibility(0);
			  HtmlModeActivity.getBackPanel(this.activity).setVisibility(0);
		    }
	    switch (motionevent.getAction()) {
	     case MotionEvent.ACTION_DOWN:
	     case MotionEvent.ACTION_UP:
	    	 if(!view.hasFocus()){
	    		 view.requestFocus();
	    	 }
	    	 break;
	    }
		return false;
	    
	  }
	 
}
