package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2320362.main;

final class UpdateConfirmListener2 implements DialogInterface.OnClickListener
{
    UpdateConfirmListener2(UpdateDialogRunnable updatedialogrunnable)
    {
        this.updatedialogrunnable = updatedialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        main.getSettings(updatedialogrunnable.owner.activity).put("NotifyLastID", updatedialogrunnable.lastId);
        main.getSettings(updatedialogrunnable.owner.activity).put("NotifyLastCheckDate", updatedialogrunnable.lastCheckDate);
        if(!updatedialogrunnable.url.equals(""))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updatedialogrunnable.url));
            updatedialogrunnable.owner.activity.startActivity(intent);
        }
    }
    
    private UpdateDialogRunnable updatedialogrunnable;
}
