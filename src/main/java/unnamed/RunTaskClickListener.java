/*
 * Handles the quick-register button by running a new AutoRegisterTask for the dialog's activity,
 * then finishing that activity right after starting the task.
 */
package unnamed;

import android.content.DialogInterface;

final class RunTaskClickListener implements android.content.DialogInterface.OnClickListener {
    private LogoutClickListener owner;

    RunTaskClickListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new AutoRegisterTask(owner.owner.activity)).execute();
        owner.owner.activity.finish();
    }
}
