package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.view.PersonDetailPageView;

/**
 * Shows the load exception's message with a reload button and a button that finishes the activity.
 */
final class ErrorDialogRunnable3 implements Runnable {
    final PageLoadRunnable owner;
    private Exception error;

    ErrorDialogRunnable3(final PageLoadRunnable owner, final Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        // Failures while building or showing the dialog are only printed.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(owner.view)).setIcon(2130837643).setTitle(2131165220).setMessage(error.getMessage()).setPositiveButton(2131165219, new ReloadClickListener(this)).setNegativeButton(2131165221, new FinishClickListener(this)).show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
