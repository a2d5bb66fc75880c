/*
 * Loads a module page's data on a worker thread and hands the outcome back to the UI thread.
 */
package unnamed;

import cn.ralrotra.client2320362.view.ModulePageView;

public final class DataLoadRunnable
  implements Runnable
{
  final ModulePageView pageView;

  public DataLoadRunnable(ModulePageView pageView)
  {
    this.pageView = pageView;
  }

  public final void run()
  {
    try
    {
      // While the loading flag is set, a run does nothing; it is set before the fetch starts.
      if (!ModulePageView.isLoading(this.pageView))
      {
        ModulePageView.setLoading(this.pageView, true);
        ModulePageView.setPageInfo(this.pageView,
        		ApiClient.fetchModulePage(ModulePageView.getActivity(this.pageView),
        				ModulePageView.getRequestPath(this.pageView), ModulePageView.getRequestParams(this.pageView)));
        
        // A non-success status is posted to the root view as LoadSuccessRunnable, which passes it
        // to handleStatus.
        if (!ModulePageView.getPageInfo(this.pageView).status.success)
        {
          StatusInfo status = ModulePageView.getPageInfo(this.pageView).status;
          ModulePageView.getRootView(this.pageView).post(new LoadSuccessRunnable(this,
              status));
        }
        else
	    {
	      ModulePageView.applyResult( this.pageView );      
	      ModulePageView.getProgressDialog(this.pageView).dismiss();
	    }
      }
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      // On any exception the flag is cleared, the progress dialog closed, and LoadErrorRunnable
      // posted to show the message.
      ModulePageView.setLoading(this.pageView, false);
      ModulePageView.getProgressDialog(this.pageView).dismiss();
      ModulePageView.getHandler(this.pageView).post(new LoadErrorRunnable(this, e));
    }
  }

}
