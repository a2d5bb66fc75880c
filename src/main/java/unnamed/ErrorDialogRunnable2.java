/*
 * FetchDataRunnable posts this to the grid's handler when a fetch throws. It shows an error dialog
 * whose message is the exception's message. The retry button restarts the fetch and the cancel
 * button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CListGridView;

final class ErrorDialogRunnable2 implements Runnable {
    private Exception exception;
    /**
     * Package-visible so that both button listeners can reach the grid through it.
     */
    final FetchDataRunnable outer;

    ErrorDialogRunnable2(FetchDataRunnable outer, Exception exception) {
        this.outer = outer;
        this.exception = exception;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CListGridView.getActivity(outer.grid))
            .setIcon(R.drawable.error)
            .setTitle(R.string.error_net)
            .setMessage(exception.getMessage())
            .setPositiveButton(R.string.retry, new ErrorRetryListener(this))
            .setNegativeButton(R.string.cancel, new ErrorCancelListener(this))
            .show();
        } catch (Exception e) {
        }
    }
}
