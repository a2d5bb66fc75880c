/*
 * Exit button of the page load error dialog: finishes the activity that hosts the page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ModulePageView;

final class FinishClickListener2 implements DialogInterface.OnClickListener
{
	private LoadErrorRunnable errorRunnable;
	

	public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getActivity(errorRunnable.loader.pageView).finish();
  }
  
	FinishClickListener2( LoadErrorRunnable errorRunnable )
  {
    this.errorRunnable = errorRunnable;
  }
}
