/*
 * Runnable that shows a notice dialog with the error's message. Its retry button restarts loading
 * and its exit button finishes the owner's activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;

final class ErrorDialogRunnable implements Runnable
{

    ErrorDialogRunnable(MainTaskOwner owner, Exception error)
    {
        this.owner = owner;
        this.error = error;
    }

    public final void run()
    {
        (new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_retry, new RetryOnClickListener(this)).setNegativeButton(R.string.dialog_exit, new ExitOnClickListener(this)).show();
    }

    private Exception error;
    /**
     * Package-visible so the retry and exit listeners can reach the activity through it.
     */
    final MainTaskOwner owner;
}
