/*
 * Web chrome client for the HTML-mode screen. It answers a page's file-upload requests with the
 * system content picker and shows JavaScript alerts as native dialogs. Each openFileChooser
 * variant stores the page's ValueCallback on the activity before starting the picker with request
 * code 1, so the activity's result handling must pass the chosen file to that stored callback. The
 * two- and three-argument variants always overwrite the callback and filter to images. The
 * one-argument variant accepts any type but does nothing while a callback is still stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2320362.HtmlModeActivity;
import cn.ralrotra.client2320362.MyWebChromeClient;
import cn.ralrotra.client2320362.R;

public final class FileChooserChromeClient extends MyWebChromeClient
{
	private HtmlModeActivity activity;
	
	public FileChooserChromeClient(HtmlModeActivity activity,WebChromeClient client){
		super(client);
		this.activity = activity;
	}
	
	@Override
	public final void openFileChooser(ValueCallback callback, String acceptType)
	  {
		// acceptType is not used; the filter is fixed to images.
		HtmlModeActivity.setUploadCallback(this.activity,callback);
	    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	    intent.addCategory(Intent.CATEGORY_OPENABLE);
	    intent.setType("image/*");
	    this.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	  }
	
	@Override
	public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
	  {
		// acceptType and capture are not used; this behaves the same as the two-argument variant.
		HtmlModeActivity.setUploadCallback(this.activity,callback);
	    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	    intent.addCategory(Intent.CATEGORY_OPENABLE);
	    intent.setType("image/*");
	    this.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	  }
	
	@Override
	public final void openFileChooser(ValueCallback callback)
	  {
		// While a callback is stored, this variant starts no picker and never replaces that
		// callback.
		if(HtmlModeActivity.getUploadCallback(this.activity) == null) {
			HtmlModeActivity.setUploadCallback(this.activity,callback);
		    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		    intent.addCategory(Intent.CATEGORY_OPENABLE);
		    intent.setType("*/*");
		    this.activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
		    }
	  }
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	  {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(R.string.dialog_notice).setMessage(message);
		builder.setNegativeButton(R.string.dialog_close, new NoOpDialogListener(this));
	    // The dialog is not cancelable, so the close button is the only way to leave it.
	    builder.setCancelable(false);
	    builder.create();
	    builder.show();
	    // The JsResult is cancelled at once, before the user closes the dialog, so the script
	    // resumes immediately. Returning true tells WebView that the alert was handled here.
	    result.cancel();
	    return true;
	  }
}
