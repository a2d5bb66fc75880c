/*
 * Maps a status dialog's choice index onto the result. With n suggested actions, indexes 0 to n-1
 * open that action through ActionHandler, and index n restarts the grid's fetch on a new thread
 * unless noRetry is set. For example, with one action, which 0 opens it and which 1 retries.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.CListGridView;

public final class ItemDialogClickListener implements
        DialogInterface.OnClickListener {
    private StatusInfo result;
    private Context context;
    private CharSequence[] items;
    private CListGridView grid;

    public ItemDialogClickListener(CListGridView grid, StatusInfo result, Context context,
            CharSequence[] items) {
        this.grid = grid;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (which < result.suggestActions.size()) {
            ActionHandler.open(context, (ActionItem) result.suggestActions.get(which), null);
        } else if (which == result.suggestActions.size() && !result.noRetry) {
            new Thread(CListGridView.getFetchRunnable(grid)).start();
        } else {
            CharSequence[] dialogItems = this.items;
        }
    }
}
