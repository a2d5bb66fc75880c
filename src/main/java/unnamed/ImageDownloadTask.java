/*
 * Saves the original of an image to the public Downloads folder on a background thread and reports
 * the outcome in toasts. The constructor picks the target path and shows the "saving" or "no SD
 * card" toast. doInBackground fetches the image from the server's ImageShow handler into that
 * path. onPostExecute shows the saved-file toast only when the download completed.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.ralrotra.client2320362.R;

import java.io.File;

public final class ImageDownloadTask extends AsyncTask
{
	private Context context;
	private String url;
	private String filePath;
	private String result;
	/**
	 * Set only after HttpClient.download returns without throwing, and read by onPostExecute on
	 * the UI thread.
	 */
	private boolean isFinish = false;
	
	public ImageDownloadTask(Context context, String url) {
		this.context = context;
		this.url = url;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			folder.mkdirs();
			// The file name is derived from the image URL by BitmapCompressor.getFileName.
			filePath = folder + "/" + BitmapCompressor.getFileName(this.url);
			Toast.makeText(context, context.getString(R.string.image_saving), Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(context, context.getString(R.string.no_sd_card), Toast.LENGTH_LONG).show();
		}
	}
	
	protected final Object doInBackground(Object... params) {
		try {
			result = HttpClient.download(this.context, AppConfig.getBaseUrl(this.context, "") + "/utility/ImageShow.ashx?ShowOrg=1&U=" + this.url + AppConfig.getCommonParams(this.context), filePath);
			isFinish = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isFinish;
	}

	protected final void onPostExecute(Object result) {
		if (isFinish == true) {
			Toast.makeText(this.context, this.context.getString(R.string.image_saved) + "：" + this.result, Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(result);
	}
}
