package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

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
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(2130837643);
            int titleId = 2131165220;
            AlertDialog.Builder builder2 = builder.setTitle(titleId).setMessage(this.exception.getMessage());
            int retryTextId = 2131165219;
            DialogInterface.OnClickListener loadErrorRetryListener = new LoadErrorRetryListener(this);
            AlertDialog.Builder builder3 = builder2.setPositiveButton(retryTextId, loadErrorRetryListener);
            int cancelTextId = 2131165221;
            DialogInterface.OnClickListener loadErrorCancelListener = new LoadErrorCancelListener(this);
            builder3.setNegativeButton(cancelTextId, loadErrorCancelListener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
