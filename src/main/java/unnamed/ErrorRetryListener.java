/*
 * Retry button of the network-error dialog. It shows the grid's progress dialog again, because
 * FetchDataRunnable dismissed it when the fetch failed, and then reruns the grid's fetch runnable
 * on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.CListGridView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable2 parent;

    ErrorRetryListener(ErrorDialogRunnable2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getProgressDialog(parent.outer.grid).show();
        new Thread(CListGridView.getFetchRunnable(parent.outer.grid)).start();
    }
}
