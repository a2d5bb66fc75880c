/*
 * Uploads the picture of one grid cell. The constructor clears the cell's failed flag and
 * progress, doInBackground compresses the file for type 1 cells and sends it to the picture upload
 * API, and onPostExecute marks the cell done. The cell is addressed by position in the view's
 * current PicGridAdapter, and HttpClient.upload receives the handler, that adapter and the
 * PicItem. Each successful result is appended to the view's upload results, which
 * SubmitClickListener reads to build the picture id list.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

public final class UploadTask extends AsyncTask {
	int position;
	final WeShopEvaluationView view;

	@Override
	protected final Object doInBackground(Object[] params) {
		return upload();
	}

	@Override
	protected final void onPostExecute(Object uploadResult) {
		// Runs on the main thread after doInBackground. An upload done marks the cell at 100 (a
		// failed one stays as UploadFailRunnable left it), and the grid is redrawn.
		if (uploadResult != null) {
			WeShopEvaluationView.getPicAdapter(view).getPicItem(position).progress = 100;
		}
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}

	/**
	 * Both callers, ActivityResultHandler and RetryUploadClickListener, build the task on the main
	 * thread, so the reset is drawn before the upload starts.
	 */
	public UploadTask(WeShopEvaluationView view, int position) {
		this.view = view;
		this.position = position;

		WeShopEvaluationView.getPicAdapter(view).getPicItem(this.position).failed = 0;
		WeShopEvaluationView.getPicAdapter(view).getPicItem(this.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}

	private UploadResult upload() {
		UploadResult result = null;

		try {
			byte[] data = null;

			// Only type 1 cells are decoded from a file path and compressed. For any other type,
			// null data is passed to UploadFile.
			if (WeShopEvaluationView.getPicAdapter(view).getPicItem(this.position).type == 1) {
				data = BitmapCompressor.compress(BitmapFactory.decodeFile(WeShopEvaluationView.getPicPath(view, WeShopEvaluationView.getPicAdapter(view).getPicItem(this.position).source)), false);
			}

			UploadFile file = new UploadFile("Camera.jpg", data, "" + WeShopEvaluationView.getPicAdapter(view).getPicItem(this.position).source, "image/jpeg");
			BaseActivity activity = WeShopEvaluationView.getActivity(view);
			UploadFile[] files = { file };
			Handler handler = WeShopEvaluationView.getHandler(view);
			PicGridAdapter picGridAdapter = WeShopEvaluationView.getPicAdapter(view);
			PicItem picItem = WeShopEvaluationView.getPicAdapter(view).getPicItem(this.position);
			result = new UploadResult(
					HttpClient.upload(activity, AppConfig.getBaseUrl(activity, "") + "/api/PicUpload." + AppConfig.extension, "itemId=0&picType=2" + AppConfig.getCommonParams(activity), files, handler, picGridAdapter, picItem));

			// Added from the background thread once the request returns. If the request throws,
			// nothing is added and result stays null.
			WeShopEvaluationView.getUploadResults(view).add(result);
		} catch (Exception e) {
			e.printStackTrace();
			WeShopEvaluationView.getHandler(view).post(new UploadFailRunnable(this));
		}

		return result;
	}
}
