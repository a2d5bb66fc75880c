package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {

    public ActionItemClickListener(ActionView activityView, StatusInfo status, CharSequence sag[])
    {
        this.view = activityView;
        list = status;
        items = sag;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(i < list.suggestActions.size())
        {
            ActionHandler.open(ActionView.getActivity(view), (ActionItem)list.suggestActions.get(i), null);
        } else
        if(i == list.suggestActions.size() && !list.noRetry)
        {
            ActionView.getProgressDialog(view).show();
            (new Thread(ActionView.getReloadRunnable(view))).start();
        } else
        if(i == items.length - 1)
        {
            ActionView.getActivity(view).finish();
        }
    }

    private ActionView view;
    private StatusInfo list;
    private CharSequence items[];
}
