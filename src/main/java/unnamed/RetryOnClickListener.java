/*
 * Retry button listener that marks the main activity as loading and runs its load runnable on a
 * new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.main;

final class RetryOnClickListener implements DialogInterface.OnClickListener
{
    RetryOnClickListener(ErrorDialogRunnable runnable)
    {
        this.runnable = runnable;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    	ApiClient.log("loadContent Start 4");
        // The loading flag is set before the thread starts, so it is already on when loading
        // begins.
        main.setLoading(runnable.owner.activity, true);
        (new Thread(main.getLoadRunnable(runnable.owner.activity))).start();
    }

    private ErrorDialogRunnable runnable;
}
