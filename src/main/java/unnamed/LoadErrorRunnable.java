package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.view.ModulePageView;

/**
 * Shows the load exception's message in a dialog. The user can either retry or close the activity.
 */
final class LoadErrorRunnable
  implements Runnable
{
  final DataLoadRunnable loader;
  private Exception error;

  LoadErrorRunnable(DataLoadRunnable paramDataLoadRunnable, Exception paramException)
  {
    this.loader = paramDataLoadRunnable;
    this.error = paramException;
  }

  public final void run()
  {
    new AlertDialog.Builder(ModulePageView.getActivity(this.loader.pageView)).setIcon(2130837643).setTitle(2131165220).setMessage(this.error.getMessage()).setPositiveButton(2131165219, 
    		new RetryClickListener(this)).setNegativeButton(2131165266, 
    				new FinishClickListener2(this)).show();
  }
}
