/*
 * Handles a choice in a dialog whose entries are the status's suggested actions, then a retry
 * entry when retry is allowed, and a last entry that closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {

    public ActionItemClickListener(ActionView view, StatusInfo status, CharSequence items[])
    {
        this.view = view;
        this.status = status;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Indices below the suggestion count map one-to-one onto suggested actions; with 2
        // suggestions, which 0 and 1 open them.
        if(which < status.suggestActions.size())
        {
            ActionHandler.open(ActionView.getActivity(view), (ActionItem)status.suggestActions.get(which), null);
        } else
        if(which == status.suggestActions.size() && !status.noRetry)
        {
            ActionView.getProgressDialog(view).show();
            (new Thread(ActionView.getReloadRunnable(view))).start();
        } else
        if(which == items.length - 1)
        {
            ActionView.getActivity(view).finish();
        }
    }

    private ActionView view;
    private StatusInfo status;
    private CharSequence items[];
}
