package cn.ralrotra.client2320362;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.ApiClient;

/**
 * The album: every picture of its "piclist" (addresses on the server), one under the other at the
 * screen's width.
 */
public class AlbumActivity extends BaseActivity {

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(pictureList(this, getIntent().getStringArrayExtra("piclist")));
	}

	/**
	 * pictures one under the other at the screen's width, in a scroll view
	 */
	public static ScrollView pictureList(BaseActivity activity, String[] pictures) {
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < pictures.length; i++) {
			ImageView image = new ImageView(activity);
			image.setAdjustViewBounds(true);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			list.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			activity.imageLoader.load(activity, ApiClient.getImageUrl(activity, pictures[i], 0, 0), image, activity.defaultImage, 0, 0, null, 0);
		}
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(list);
		return scroll;
	}
}
