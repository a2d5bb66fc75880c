package cn.ralrotra.client2320362;

import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageViewDialogClickListener;

/**
 * The image of the intent's "SourceID" (its address on the server) in a dialog; a tap opens it in
 * the viewer.
 */
public class ImageViewDialogActivity extends BaseActivity {

	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		this.sourceId = getIntent().getStringExtra("SourceID");
		setContentView(R.layout.image_dialog);
		ImageView image = (ImageView) findViewById(R.id.dialog_image);
		image.setOnClickListener(new ImageViewDialogClickListener(this));
		this.imageLoader.load(this, ApiClient.getImageUrl(this, this.sourceId, 0, 0), image, this.defaultImage, 0, 0, null, 0);
	}
}
