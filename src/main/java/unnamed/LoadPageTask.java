/*
 * Loads a module page in the background while a cancelable spinner dialog shows, then displays it
 * in one of three ways chosen by mode. The constructor shows the dialog, so the task has to be
 * created on the UI thread. On success, mode 0 starts BaseActivity with the page and the item's
 * fields as extras. Mode 1 starts it for a result, and a negative mode adds a ModulePageView to
 * the given container. A failed status shows an error through ActionHandler instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.component.LayoutRelative;
import cn.ralrotra.client2320362.view.ModulePageView;

public final class LoadPageTask extends AsyncTask {
    /**
     * Set by load on the worker thread and read back in onPostExecute; it stays null when loading
     * throws.
     */
    private ModulePage result;
    private Intent intent;
    private LayoutRelative container;
    private ActionItem item;
    private Context context;
    private String urlSuffix;
    /**
     * 0 starts the activity, and 1 starts it for a result with request code 60234. A negative
     * value embeds the page in container. Other positive values only dismiss the dialog.
     */
    private int mode;
    private ProgressDialog progressDialog;

    private InnerItem innerItem;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(final Object[] params) {
        return this.load();
    }

    @Override
    protected final void onPostExecute(final Object retVal) {
        final ModulePage result = (ModulePage)retVal;
        // The field is checked rather than the passed value; both hold the same object because
        // doInBackground returns it. A null result shows no error here because load has already
        // reported the exception.
        if (this.result == null || !this.result.status.success) {
            if (this.result != null) {
                ActionHandler.showError((Activity)this.context, this.result.status.returnCode, this.result.status);
            }
        }
        else if (this.mode >= 0) {
            (this.intent = new Intent(this.context, BaseActivity.class)).putExtra("ModulePage", this.result);
            this.intent.putExtra("ActionItem", this.item);
            this.intent.putExtra("ZID", this.item.zid);
            this.intent.putExtra("ActionID", this.item.actionId);
            this.intent.putExtra("SourceID", this.item.sourceId);
            this.intent.putExtra("ActionParam", this.item.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            if (!this.item.keepHistory) {
                // When keepHistory is false the intent gets FLAG_ACTIVITY_NO_HISTORY. setFlags replaces
                // any flags already set.
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            if (this.mode == 0) {
                this.context.startActivity(this.intent);
            }
            else if (this.mode == 1) {
                ((Activity)this.context).startActivityForResult(this.intent, 60234);
            }
        }
        else {
            final ModulePageView pageView = new ModulePageView(this.context);
            pageView.setLayoutParams(this.layoutParams);
            pageView.setup((BaseActivity)this.context, this.item, this.result);
            // The container and layoutParams given to the constructor are used only in this
            // embedding branch.
            this.container.addView(pageView);
        }
        // The dialog is dismissed on every path, including after load has dismissed it on failure.
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public LoadPageTask(final Context context, final ActionItem item, final String urlSuffix, final int mode, final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.urlSuffix = urlSuffix;
        (this.progressDialog = new ProgressDialog(context)).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(context.getString(R.string.loading_page));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }

    private ModulePage load() {
        try {
            // The request path is the item's action parameter with the suffix appended, for
            // example "12" and "&page=2" give "12&page=2".
            this.result = ApiClient.loadModulePage(this.context, this.item.dataType, this.item.actionParam + this.urlSuffix);
        }
        catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
            // The exception's message is reported with no status, and result stays null.
            ActionHandler.showError((Activity)this.context, e.getMessage(), null);
        }
        return this.result;
    }
}
