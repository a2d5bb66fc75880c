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
	public final boolean onTouch(View view, MotionEvent motionevent)
		{
			int i = 0;
			int j = 0;
			int k = 0;
			int l = 0;
		    switch (motionevent.getAction())
		    {
		    
		    case MotionEvent.ACTION_DOWN:
		    	HtmlModeActivity.setLastTouchY(this.activity, (int)motionevent.getRawY());
		    	HtmlModeActivity.setDragged(this.activity,false);
		    	HtmlModeActivity.setTouchActive(this.activity,true);
		      break;
		    case MotionEvent.ACTION_UP:
		      if (!HtmlModeActivity.isDragged(this.activity))
		      {
		        if (HtmlModeActivity.getShowHandle(this.activity).getVisibility() != View.VISIBLE)
		        {
		        	HtmlModeActivity.getShowHandle(this.activity).setVisibility(View.VISIBLE);
		        	HtmlModeActivity.getHidePanel(this.activity).setVisibility(View.GONE);
		        	HtmlModeActivity.getBackPanel(this.activity).setVisibility(View.GONE);
		        }
		      }
		      HtmlModeActivity.setTouchActive(this.activity,false);
		      break;
		    case MotionEvent.ACTION_MOVE:
		      i = (int)motionevent.getRawY() - HtmlModeActivity.getLastTouchY(this.activity);
		      k = HtmlModeActivity.getHidePanel(this.activity).getLeft();
		      j = view.getLeft();
		      l = view.getTop() +i;
		      int panelRight = HtmlModeActivity.getHidePanel(this.activity).getRight();
		      int viewRight = view.getRight();
		      int bottom = i + view.getBottom();
		      if(HtmlModeActivity.isTouchActive(this.activity)){
		    	 if((Math.abs(l - view.getTop()) > 5)||(Math.abs(bottom - view.getBottom()) > 5)){
			          if (l < 0){
			        	  bottom = view.getHeight() + 0;
			        	  l = 0;
			          }
			          if (bottom > HtmlModeActivity.getMaxBottom(this.activity))
			          {
			        	bottom = HtmlModeActivity.getMaxBottom(this.activity);
			        	l = bottom - view.getHeight();
			          }
			          view.layout(j, l, viewRight, bottom);
			          HtmlModeActivity.getHidePanel(this.activity).layout(k,l,panelRight,bottom);
			          HtmlModeActivity.setLastTouchY(this.activity, (int)motionevent.getRawY());
			          HtmlModeActivity.setDragged(this.activity,true);
		    	 }
		      }
		      break;
		    }
		    return false;  
	  }  
}
