/*
 * Click listener that starts the image viewer activity from the adapter's context, with the item's
 * source ID under SourceID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.ImageViewerActivity;

final class OpenImageViewerListener implements android.view.View.OnClickListener {
	OpenImageViewerListener(ContentAdapterHolder adapter,
			ContentInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		// The context is taken from the adapter holder, so it must be able to start activities.
		adapter.context.startActivity(intent);
	}

	private ContentInfo item;
	private ContentAdapterHolder adapter;
}
