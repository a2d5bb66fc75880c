/*
 * Posted by DataLoadRunnable when the fetched status is not a success; passes that status and the
 * page's activity to handleStatus on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2320362.view.ModulePageView;

final class LoadSuccessRunnable
  implements Runnable
{
  private StatusInfo result;
  private DataLoadRunnable loader;

  LoadSuccessRunnable(DataLoadRunnable loader, StatusInfo result)
  {
    this.loader = loader;
    this.result = result;
  }

  public final void run()
  {
    this.loader.pageView.handleStatus(ModulePageView.getActivity(this.loader.pageView), this.result);
  }
}
