package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.main;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {

    public CancelOnClickListener(main mainactivity)
    {
        activity = mainactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.setResult(Activity.RESULT_CANCELED);
    }

    private main activity;
}
