/*
 * Negative button of the network-error dialog built by ErrorDialogRunnable2. Pressing it finishes
 * the activity that hosts the grid.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.CListGridView;

final class ErrorCancelListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable2 parent;

    ErrorCancelListener(ErrorDialogRunnable2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getActivity(parent.outer.grid).finish();
    }
}
