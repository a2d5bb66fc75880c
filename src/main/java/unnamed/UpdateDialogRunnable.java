/*
 * Runnable that shows an announcement dialog with the given message. The positive button saves the
 * notice state and opens the URL if there is one; the negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;

final class UpdateDialogRunnable implements Runnable
{
    UpdateDialogRunnable(MainTaskOwner owner, String url, String message, String lastId, String lastCheckDate)
    {
        this.owner = owner;
        this.url = url;
        this.message = message;
        this.lastId = lastId;
        this.lastCheckDate = lastCheckDate;
    }

    public final void run()
    {
        String yes = owner.activity.getString(R.string.notice_view);
        String no = owner.activity.getString(R.string.notice_later);
        // An empty URL switches both labels to acknowledge and remind-later wording, since there
        // is nothing to view.
        if(url.equals(""))
        {
            yes = owner.activity.getString(R.string.notice_got_it);
            no = owner.activity.getString(R.string.notice_remind_later);
        }
        (new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.announcement).setMessage(message).setPositiveButton(yes, new UpdateConfirmListener2(this)).setNegativeButton(no, new DismissListener(this)).show();
    }

    private String message;
    final MainTaskOwner owner;
    /**
     * Package-visible, like lastId and lastCheckDate, so the confirm listener can read them.
     */
    final String url;
    final String lastId;
    final String lastCheckDate;


}
