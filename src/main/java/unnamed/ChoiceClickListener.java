/*
 * Handles a pick from a dialog whose entries are the status's suggested actions, followed by a
 * retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ModulePageView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    private ModulePageView view;
    private StatusInfo status;
    private Context context;
    private CharSequence[] items;

    public ChoiceClickListener(final ModulePageView view, final StatusInfo status, final Context context, final CharSequence[] items) {
        this.view = view;
        this.status = status;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Indexes below the suggestion count open that suggested action. The entry right after
        // them reloads the page unless noRetry is set. Example with two suggestions: which 0 or 1
        // opens an action, and which 2 retries.
        if (which < this.status.suggestActions.size()) {
            ActionHandler.open(this.context, (ActionItem)this.status.suggestActions.get(which), null);
        }
        else if (which == this.status.suggestActions.size() && !this.status.noRetry) {
            // The load runnable runs on a fresh thread, so the dialog click returns at once.
            new Thread(ModulePageView.getLoadRunnable(this.view)).start();
        }
        else {
            CharSequence[] items = this.items;
        }
    }
}
