/*
 * Error-dialog button listener that finishes the owner's activity, reaching it through the
 * runnable that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener
{
    ExitOnClickListener(ErrorDialogRunnable runnable)
    {
        this.runnable = runnable;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        runnable.owner.activity.finish();
    }

    private ErrorDialogRunnable runnable;
}
