/*
 * Close-button handler of the person detail error dialog. It reaches the page view through the
 * error runnable and its loader, then finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.PersonDetailPageView;

final class FinishClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable3 owner;

    FinishClickListener(final ErrorDialogRunnable3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        PersonDetailPageView.getActivity(owner.owner.view).finish();
    }
}
