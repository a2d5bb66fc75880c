package unnamed;

import android.content.DialogInterface;

final class RunTaskClickListener implements android.content.DialogInterface.OnClickListener {
    private LogoutClickListener owner;

    RunTaskClickListener(LogoutClickListener logoutclicklistener) {
        owner = logoutclicklistener;
    }

    /**
     * Starts AutoRegisterTask with this activity, then closes the page.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        (new AutoRegisterTask(owner.owner.activity)).execute();
        owner.owner.activity.finish();
    }
}
