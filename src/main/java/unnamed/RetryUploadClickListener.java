package unnamed;

import android.os.Build;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class RetryUploadClickListener implements View.OnClickListener {
	private PicGridAdapter	parent;
	private int				position;

	RetryUploadClickListener(PicGridAdapter parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	public final void onClick(View view) {
		// Building the task resets failed and progress at once, so the button hides before the
		// upload starts.
		UploadTask uploadTask = new UploadTask(parent.view, position);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// On API 11 and up, each click runs on a fresh pool, shut down once it has the task, so
			// that its thread ends with the upload.
			ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
			uploadTask.executeOnExecutor(executor, new Void[0]);
			executor.shutdown();
		} else {
			uploadTask.execute(new Void[0]);
		}
	}
}
