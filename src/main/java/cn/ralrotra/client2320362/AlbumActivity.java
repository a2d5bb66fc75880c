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
		String[] pictures = getIntent().getStringArrayExtra("piclist");
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < pictures.length; i++) {
			ImageView image = new ImageView(this);
			image.setAdjustViewBounds(true);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			list.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			this.imageLoader.load(this, ApiClient.getImageUrl(this, pictures[i], 0, 0), image, this.defaultImage, 0, 0, null, 0);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}
}
