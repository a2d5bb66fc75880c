/*
 * Starts the detail page's load when its action fires, choosing the task by
 * MyApplication.secureMode: LoginCheckTask when it is off, SecureDetailLoadTask when it is on.
 * Both get the page's activity, handler and title view and run off the UI thread.
 */
package unnamed;

import android.os.Build;

import cn.ralrotra.client2320362.MyApplication;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/* 数据加载者 */
public final class DetailLoadRequester implements ActionCallback {
	private WeShopDetailPageView detailView;
	public DetailLoadRequester(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onAction() {
		if(!MyApplication.secureMode){
			LoginCheckTask checkTask = new LoginCheckTask(WeShopDetailPageView.getActivity(this.detailView), 
					WeShopDetailPageView.getHandler(this.detailView), WeShopDetailPageView.getTitleView(this.detailView));
			// From API 11 each call builds its own pool, shut down once it has the task, so that its
			// thread ends with the task. Older versions use the default execute.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				// With an unbounded LinkedBlockingQueue a ThreadPoolExecutor never starts more
				// than its 3 core threads, so the maximum of 100 is not reached; here it only runs
				// the one task.
				ThreadPoolExecutor pool = new ThreadPoolExecutor(3,100,0L,TimeUnit.MILLISECONDS,new LinkedBlockingQueue());
				checkTask.executeOnExecutor(pool);
				pool.shutdown();
			}else
				checkTask.execute();
		}else{
			SecureDetailLoadTask loadTask = new SecureDetailLoadTask(WeShopDetailPageView.getActivity(this.detailView), 
					WeShopDetailPageView.getHandler(this.detailView), WeShopDetailPageView.getTitleView(this.detailView)); 
			// Same pool pattern as the other branch, for the secure load task.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				ThreadPoolExecutor pool = new ThreadPoolExecutor(3,100,0L,TimeUnit.MILLISECONDS,new LinkedBlockingQueue());
				loadTask.executeOnExecutor(pool);
				pool.shutdown();
			}else
				loadTask.execute();
		}
	}

}
