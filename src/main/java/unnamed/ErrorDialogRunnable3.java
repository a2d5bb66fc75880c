/*
 * Shows an error dialog with the exception's message when a person detail load fails. Retry
 * restarts the load through ReloadClickListener, and close finishes the activity through
 * FinishClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.PersonDetailPageView;

final class ErrorDialogRunnable3 implements Runnable {
    final PageLoadRunnable owner;
    private Exception error;

    ErrorDialogRunnable3(final PageLoadRunnable owner, final Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(owner.view)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_retry, new ReloadClickListener(this)).setNegativeButton(R.string.dialog_close, new FinishClickListener(this)).show();
        }
        catch (Exception e) {
            // Any failure while building or showing the dialog is only printed, so nothing is
            // shown.
            e.printStackTrace();
        }
    }
}
