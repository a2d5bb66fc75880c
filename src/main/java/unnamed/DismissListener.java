/*
 * Dialog button listener whose constructor and click handler do nothing, so the button only closes
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener
{
    DismissListener(UpdateDialogRunnable runnable)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
