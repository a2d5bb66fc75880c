package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;

/**
 * Shows the load exception's message with a retry button and a cancel button.
 */
final class LoadErrorDialog implements Runnable {
    private Exception exception;
    final CommodityDetailPageLoader loader;

    LoadErrorDialog(CommodityDetailPageLoader loader, Exception exception) {
        this.loader = loader;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Any failure while building or showing the dialog is only printed, so the page can be
        // left with no dialog.
        try {
            Context activity = CommodityDetailPageView.getActivity(loader.view);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_notice);
            int titleId = R.string.dialog_notice;
            AlertDialog.Builder builder2 = builder.setTitle(titleId).setMessage(this.exception.getMessage());
            int retryTextId = R.string.dialog_retry;
            DialogInterface.OnClickListener loadErrorRetryListener = new LoadErrorRetryListener(this);
            AlertDialog.Builder builder3 = builder2.setPositiveButton(retryTextId, loadErrorRetryListener);
            int cancelTextId = R.string.dialog_close;
            DialogInterface.OnClickListener loadErrorCancelListener = new LoadErrorCancelListener(this);
            builder3.setNegativeButton(cancelTextId, loadErrorCancelListener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
