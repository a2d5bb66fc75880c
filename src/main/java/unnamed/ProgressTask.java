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
    	Integer[] nums = (Integer[])params;
    	int i1 = nums[0];
    	int i2 = nums[1];
    	int i3 = i1 / Math.abs(i2);
    	if (i1 % Math.abs(i2) != 0) {
    		i3 ++;
    	}
    	if (i3 > 0) {
    		int i = 0;
    		for(;i < i3;i++) {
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
    protected final void onProgressUpdate(Object[] results)
    {
    	Integer[] i = (Integer[])results;
    	int j = Math.abs(i[1].intValue()) * i[2].intValue();
    	int k = i[0] - j;
    	int m = 0;
    	if (i[1] < 0) {
    		if(k > 0){
    			m = i[1];
    		}else { 
    			m = Math.abs(i[1]);
    		    int n = Math.abs(k);
    		    m -= n;
    		    m = -m;
    		}
    	}
    	else if(k > 0){
    		m = i[1];
    	}else{
    		m = Math.abs(i[1]);
    		int n = Math.abs(k);
    		m -= n;
    	}
    	BaseActivity.applyScrollStep(this.activity,m);
    }
  }
