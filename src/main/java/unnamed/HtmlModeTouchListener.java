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
	    Object builder;
	    switch (event.getAction())
	    {
	    default:
	      return false;
	    case MotionEvent.ACTION_DOWN:
	    	HtmlModeActivity.setLastTouchY(this.activity, (int)event.getRawY());
	    	HtmlModeActivity.setTouchActive(this.activity,true);
	    	HtmlModeActivity.setDragged(this.activity,false);
	    	return false;
	    case MotionEvent.ACTION_MOVE:
	      int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.activity);
	      int k = view.getLeft();
	      int s = HtmlModeActivity.getBackPanel(this.activity).getLeft();
	      int i = view.getTop() + dy;
	      int j = view.getRight();
	      int p = HtmlModeActivity.getBackPanel(this.activity).getRight();
	      int bottom = dy + view.getBottom();
	      if(HtmlModeActivity.isTouchActive(this.activity)){
	        if ((Math.abs(i - view.getTop()) > 5)||(Math.abs(bottom - view.getBottom()) > 5)){
		          if (i < 0){
		        	  bottom = view.getHeight() + 0;
		        	  i = 0;
		          }
		          if (bottom > HtmlModeActivity.getMaxBottom(this.activity))
		          {
		            bottom = HtmlModeActivity.getMaxBottom(this.activity);
		            i = bottom - view.getHeight();
		          }
		          view.layout(k, i, j, bottom);
		          HtmlModeActivity.getBackPanel(this.activity).layout(s, i, p, bottom);
		          HtmlModeActivity.setLastTouchY(this.activity, (int)event.getRawY());
		          HtmlModeActivity.setDragged(this.activity,true);
		      }
	      }
	      return false;
	    case MotionEvent.ACTION_UP:
	      if (!HtmlModeActivity.isDragged(this.activity))
	      {
	        if (this.activity.webView.canGoBack())
	        {
	        	this.activity.webView.goBack();
	          return true;
	        }
	        builder = new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(R.string.exit_confirm);
	        ((AlertDialog.Builder)builder).setPositiveButton(R.string.dialog_ok, new ExitDialogListener(this));
	        ((AlertDialog.Builder)builder).setNegativeButton(R.string.dialog_cancel, new ExitCancelListener(this));
	        ((AlertDialog.Builder)builder).show();
	        return false;
	      }
	      else{
	    	  HtmlModeActivity.setTouchActive(this.activity,false);
	    	  return false;
	      }
	    }
	    
	  }
}
