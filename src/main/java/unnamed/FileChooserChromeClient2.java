/*
 * Chrome client for the content view. It answers the WebView's file-chooser requests with a system
 * chooser and turns JavaScript alerts into native dialogs. Each chooser stores the WebView's
 * callback on the view before starting the picker for result with request code 1. The two- and
 * three-argument forms offer images only. The one-argument form offers any type and does nothing
 * while a callback is already stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2320362.MyWebChromeClient;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ContentShowView;

public final class FileChooserChromeClient2 extends MyWebChromeClient {
    private ContentShowView view;

    public FileChooserChromeClient2(final ContentShowView view, final WebChromeClient client) {
        // The wrapped WebChromeClient is handed to the superclass.
        super(client);
        this.view = view;
    }

    @Override
    public final void openFileChooser(final ValueCallback filePathCallback, final String acceptType, final String capture) {
        // The new callback replaces any stored one without checking it, unlike the one-argument
        // form.
        ContentShowView.setUploadCallback(this.view, filePathCallback);
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only image MIME types are offered to the chooser.
        intent.setType("image/*");
        ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(intent, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 1);
    }

    @Override
    public final void openFileChooser(final ValueCallback filePathCallback, final String acceptType) {
        ContentShowView.setUploadCallback(this.view, filePathCallback);
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(intent, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 1);
    }

    @Override
    public final void openFileChooser(final ValueCallback filePathCallback) {
        // A stored callback makes this call do nothing, so the earlier picker keeps its callback.
        if (ContentShowView.getUploadCallback(view) == null) {
            ContentShowView.setUploadCallback(this.view, filePathCallback);
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(intent, "\u9009\u62e9\u6587\u4ef6"), 1);
        }
    }

    @Override
    public final boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
        // The dialog cannot be dismissed with back; its close button runs JsAlertClickListener.
        final AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getActivity(this.view)).setTitle(R.string.dialog_notice).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertClickListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled right away, before the user closes the dialog. Returning true
        // tells the WebView the alert was handled, so it shows none of its own.
        result.cancel();
        return true;
    }
}
