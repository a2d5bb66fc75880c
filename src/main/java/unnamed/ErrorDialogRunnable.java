package unnamed;

import android.app.AlertDialog;

final class ErrorDialogRunnable implements Runnable
{

    ErrorDialogRunnable(MainTaskOwner mainactivity, Exception exception)
    {
        owner = mainactivity;
        error = exception;
    }

    public final void run()
    {
        (new AlertDialog.Builder(owner.activity)).setIcon(2130837643).setTitle(2131165220).setMessage(error.getMessage()).setPositiveButton(2131165219, new RetryOnClickListener(this)).setNegativeButton(2131165266, new ExitOnClickListener(this)).show();
    }

    private Exception error;
    final MainTaskOwner owner;
}
