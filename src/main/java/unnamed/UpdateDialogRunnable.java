package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;

final class UpdateDialogRunnable implements Runnable
{
    UpdateDialogRunnable(MainTaskOwner mainactivity, String s, String s1, String s2, String s3)
    {
        owner = mainactivity;
        url = s;
        message = s1;
        lastId = s2;
        lastCheckDate = s3;
    }

    public final void run()
    {
        String s = owner.activity.getString(R.string.notice_view);
        String s1 = owner.activity.getString(R.string.notice_later);
        if(url.equals(""))
        {
            s = owner.activity.getString(R.string.notice_got_it);
            s1 = owner.activity.getString(R.string.notice_remind_later);
        }
        (new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.announcement).setMessage(message).setPositiveButton(s, new UpdateConfirmListener2(this)).setNegativeButton(s1, new DismissListener(this)).show();
    }

    private String message;
    final MainTaskOwner owner;
    final String url;
    final String lastId;
    final String lastCheckDate;


}
