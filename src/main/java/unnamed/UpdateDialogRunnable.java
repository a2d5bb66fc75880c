package unnamed;

import android.app.AlertDialog;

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
        String s = owner.activity.getString(2131165260);
        String s1 = owner.activity.getString(2131165261);
        if(url.equals(""))
        {
            s = owner.activity.getString(2131165262);
            s1 = owner.activity.getString(2131165263);
        }
        (new AlertDialog.Builder(owner.activity)).setIcon(2130837643).setTitle(2131165243).setMessage(message).setPositiveButton(s, new UpdateConfirmListener2(this)).setNegativeButton(s1, new DismissListener(this)).show();
    }

    private String message;
    final MainTaskOwner owner;
    final String url;
    final String lastId;
    final String lastCheckDate;


}
