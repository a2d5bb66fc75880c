/*
 * Splits a scroll distance into fixed steps and applies them on the UI thread. doInBackground
 * publishes one progress update per step. Each update works out its step size, shortening the last
 * one so the steps add up to the distance. The activity's animating flag is set in onPreExecute
 * and cleared in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2320362.BaseActivity;

/**
 * 任务
 */
public final class ProgressTask extends AsyncTask {
    private BaseActivity activity;
    
    public ProgressTask(BaseActivity activity){
        this.activity = activity;
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
    	// params must be two Integers: the distance and the signed step.
    	Integer[] nums = (Integer[])params;
    	int distance = nums[0];
    	int step = nums[1];
    	// The step count rounds up: a distance of 100 with a step of 30 gives 3, then 4 steps, the
    	// last one short.
    	int steps = distance / Math.abs(step);
    	if (distance % Math.abs(step) != 0) {
    		steps ++;
    	}
    	// A distance of zero or less gives no steps, so nothing scrolls. A step of 0 throws on the
    	// division above.
    	if (steps > 0) {
    		int i = 0;
    		for(;i < steps;i++) {
    			// Each update carries the distance, the step and the 1-based step index.
    			publishProgress(new Integer[] { 
    					Integer.valueOf(nums[0].intValue()), 
    					Integer.valueOf(nums[1].intValue()), 
    					Integer.valueOf(i + 1) });  
    		}
    	}
        return null;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
    	Void resultArg = (Void)result;
    	BaseActivity.setAnimating(this.activity,false);
      super.onPostExecute(resultArg);    
    }
    
    @Override
    protected final void onPreExecute()
    {
    	BaseActivity.setAnimating(this.activity,true);
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
      super.onPreExecute();    
    }
    
    @Override
    protected final void onProgressUpdate(Object[] values)
    {
    	Integer[] progress = (Integer[])values;
    	// covered is the distance reached after this step; a remaining value of zero or less marks
    	// the last step.
    	int covered = Math.abs(progress[1].intValue()) * progress[2].intValue();
    	int remaining = progress[0] - covered;
    	int step = 0;
    	// A negative step scrolls the other way, with the same sizes as a positive one.
    	if (progress[1] < 0) {
    		if(remaining > 0){
    			step = progress[1];
    		}else { 
    			// The last step shrinks to what is left. For example, distance 100, step -30 and
    			// index 4 give covered 120 and remaining -20, so the step is -(30-20) = -10.
    			step = Math.abs(progress[1]);
    		    int overshoot = Math.abs(remaining);
    		    step -= overshoot;
    		    step = -step;
    		}
    	}
    	else if(remaining > 0){
    		step = progress[1];
    	}else{
    		// The same shortening applies for a positive step: 30-20 gives a final step of 10.
    		step = Math.abs(progress[1]);
    		int overshoot = Math.abs(remaining);
    		step -= overshoot;
    	}
    	BaseActivity.applyScrollStep(this.activity,step);
    }
  }
