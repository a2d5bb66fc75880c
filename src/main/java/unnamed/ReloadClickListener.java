/*
 * Retry-button handler of the person detail error dialog. It restarts the view's load runnable on
 * a new thread and shows the view's progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.PersonDetailPageView;

final class ReloadClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable3 owner;

    ReloadClickListener(final ErrorDialogRunnable3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // PageLoadRunnable dismisses this progress dialog when a load succeeds or throws.
        new Thread(PersonDetailPageView.getLoadRunnable(owner.owner.view)).start();
        PersonDetailPageView.getProgressDialog(owner.owner.view).show();
    }
}
