package unnamed;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener
{
    ExitOnClickListener(ErrorDialogRunnable errordialogrunnable)
    {
        runnable = errordialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        runnable.owner.activity.finish();
    }

    private ErrorDialogRunnable runnable;
}
