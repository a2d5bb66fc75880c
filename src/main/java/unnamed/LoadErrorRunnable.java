/*
 * Shows the load exception's message in a notice dialog on the UI thread, offering retry through
 * RetryClickListener and exit through FinishClickListener2.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ModulePageView;

final class LoadErrorRunnable
  implements Runnable
{
  /**
   * Read by FinishClickListener2 to reach the page view.
   */
  final DataLoadRunnable loader;
  private Exception error;

  LoadErrorRunnable(DataLoadRunnable loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  public final void run()
  {
    new AlertDialog.Builder(ModulePageView.getActivity(this.loader.pageView)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, 
    		new RetryClickListener(this)).setNegativeButton(R.string.dialog_exit, 
    				new FinishClickListener2(this)).show();
  }
}
