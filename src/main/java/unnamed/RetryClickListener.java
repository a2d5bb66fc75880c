/*
 * Retry-button handler for a module page load error. It shows the page view's progress dialog
 * first, then restarts the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ModulePageView;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable owner;

    RetryClickListener(LoadErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	ModulePageView.getProgressDialog(owner.loader.pageView).show();
        new Thread(ModulePageView.getLoadRunnable(owner.loader.pageView)).start();
    }
}
