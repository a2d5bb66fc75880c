/*
 * Dialog button listener that sets the main activity's result to RESULT_CANCELED without finishing
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.main;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {

    public CancelOnClickListener(main activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.setResult(Activity.RESULT_CANCELED);
    }

    private main activity;
}
