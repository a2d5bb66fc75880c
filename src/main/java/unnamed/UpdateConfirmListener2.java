/*
 * Positive-button listener for the notice dialog. It records the notice ID and check date in the
 * main activity's settings and, when a URL was given, opens it with a view intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2320362.main;

final class UpdateConfirmListener2 implements DialogInterface.OnClickListener
{
    UpdateConfirmListener2(UpdateDialogRunnable owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Both values are saved before any browsing, so the notice counts as seen even when the
        // URL is empty.
        main.getSettings(owner.owner.activity).put("NotifyLastID", owner.lastId);
        main.getSettings(owner.owner.activity).put("NotifyLastCheckDate", owner.lastCheckDate);
        if(!owner.url.equals(""))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.url));
            owner.owner.activity.startActivity(intent);
        }
    }
    
    private UpdateDialogRunnable owner;
}
