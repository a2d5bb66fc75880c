package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.main;

final class RetryOnClickListener implements DialogInterface.OnClickListener
{
    RetryOnClickListener(ErrorDialogRunnable errordialogrunnable)
    {
        runnable = errordialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	ApiClient.log("loadContent Start 4");
        main.setLoading(runnable.owner.activity, true);
        (new Thread(main.getLoadRunnable(runnable.owner.activity))).start();
    }

    private ErrorDialogRunnable runnable;
}
