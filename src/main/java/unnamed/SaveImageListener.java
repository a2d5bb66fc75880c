/*
 * Starts a new ImageDownloadTask for the image URL currently held by the image viewer each time
 * the save row is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.ImageViewerActivity;

final class SaveImageListener implements View.OnClickListener {
	private ImageViewerAdapter adapter;

	SaveImageListener(ImageViewerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		new ImageDownloadTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity)).execute();
	}
}
