/*
 * Shows a notice dialog with the exception's message and two buttons: retry reopens the progress
 * dialog and runs the loader again, and close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;

final class LoadErrorDialog implements Runnable {
    private Exception exception;
    /**
     * Package-visible so the retry and close listeners can reach the loader's view.
     */
    final CommodityDetailPageLoader loader;

    LoadErrorDialog(CommodityDetailPageLoader loader, Exception exception) {
        this.loader = loader;
        this.exception = exception;
    }

    @Override
    public final void run() {
        try {
            Context activity = CommodityDetailPageView.getActivity(loader.view);
            new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_notice)
                    .setTitle(R.string.dialog_notice).setMessage(this.exception.getMessage())
                    .setPositiveButton(R.string.dialog_retry, new LoadErrorRetryListener(this))
                    .setNegativeButton(R.string.dialog_close, new LoadErrorCancelListener(this)).show();
        } catch (Exception e) {
            // A failure while building or showing the dialog is only printed.
            e.printStackTrace();
        }
    }
}
