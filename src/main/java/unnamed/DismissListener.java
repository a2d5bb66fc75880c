package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener
{
    DismissListener(UpdateDialogRunnable updatedialogrunnable)
    {
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
