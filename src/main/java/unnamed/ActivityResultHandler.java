/*
 * Handles the result of the picture picker started with request code 60234. When the result code
 * is 50000, it stores the returned pictures in the evaluation view and then shows either the
 * picture grid or the placeholder. For the grid, it builds a new PicGridAdapter over the selected
 * list, moves the bottom layout beneath the grid, and starts an UploadTask for each cell whose
 * progress is not 100. All reads and writes of the view's state go through WeShopEvaluationView's
 * static accessors.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ActivityResultHandler implements ActivityResultListener {
	private WeShopEvaluationView	view;

	public ActivityResultHandler(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must match, or the view is left untouched. data is read without a null check,
		// so a matching result must carry an Intent.
		if ((requestCode == 60234) && (resultCode == 50000)) {
			ArrayList<? extends Parcelable> pics = data.getParcelableArrayListExtra("SelectedPics");
			// If the extra is missing, the previous selection is kept, and the size check below
			// uses that selection.
			if (pics != null) {
				WeShopEvaluationView.setSelectedPics(view, pics);
			}

			// The grid is shown only when there is more than one entry. For example, with three
			// entries the loop below checks indexes 0 and 1 and stops at 2, which equals
			// getCount() - 1.
			if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
				WeShopEvaluationView.getPicPlaceholder(view).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);

				// A fresh adapter replaces any earlier one. UploadTask and UploadFailRunnable
				// fetch the adapter through getPicAdapter, so they act on this list.
				WeShopEvaluationView.setPicAdapter(view, new PicGridAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
				WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getBottomLayout(view).getLayoutParams();
				// The bottom layout sits under the grid.
				params.addRule(RelativeLayout.BELOW, R.id.picture_grid);
				WeShopEvaluationView.getBottomLayout(view).setLayoutParams(params);

				// upload every picture that has not finished yet; the last cell is skipped
				for (int i = 0;; i++) {
					// The bound is re-read from the adapter on each pass, and the method returns
					// here instead of breaking, so nothing after the loop runs.
					if (i >= WeShopEvaluationView.getPicAdapter(view).getCount() - 1) {
						return;
					}

					// Cells already at 100 are not sent again. Any other cell is started again,
					// including one still uploading, and the UploadTask constructor resets its
					// progress and failed flag.
					if (WeShopEvaluationView.getPicAdapter(view).getPicItem(i).progress != 100) {
						UploadTask uploadTask = new UploadTask(view, i);
						// executeOnExecutor exists from API 11. Each task gets its own pool here, shut
						// down once it has the task, so that its thread ends with the upload.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100,
									0L, TimeUnit.MILLISECONDS, 
									new LinkedBlockingQueue());	
							uploadTask.executeOnExecutor(executor, new Void[0]);
							executor.shutdown();
						} else {
							uploadTask.execute(new Void[0]);
						}
					}					
				}
			} else {
				// With one entry or none, the placeholder replaces the grid and no upload starts.
				WeShopEvaluationView.getPicPlaceholder(view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
			}
		}
	}
}
