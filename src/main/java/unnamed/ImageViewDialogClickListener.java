/*
 * On click, starts the full image viewer with the dialog's source id in the SourceID extra, then
 * finishes the dialog activity. Because of that, the back button returns past the dialog rather
 * than to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.ImageViewDialogActivity;
import cn.ralrotra.client2320362.ImageViewerActivity;

public final class ImageViewDialogClickListener implements android.view.View.OnClickListener
{
	private ImageViewDialogActivity activity;
	
	public ImageViewDialogClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v){
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
	}
}
