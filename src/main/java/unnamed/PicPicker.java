package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

/**
 * The picture picker (type 200007): its screen opens the system's picker (the "CoverInfo" action,
 * images, several at once) and hands back result 50000 with "SelectedPics": the pictures it had,
 * those picked (PicItem type 1), then the add cell (type 3).
 */
public final class PicPicker implements ActivityResultListener {

	private final BaseActivity activity;

	public PicPicker(BaseActivity activity) {
		this.activity = activity;
		activity.addListener(this);
		Intent pick = new Intent((String) activity.getIntent().getSerializableExtra("CoverInfo")).setType("image/*")
				.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		activity.startActivityForResult(Intent.createChooser(pick, activity.getString(R.string.evaluation_add_pics)), 1);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 1) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null) {
			ArrayList pics = new ArrayList();
			ArrayList had = this.activity.getIntent().getParcelableArrayListExtra("SelectedPics");
			for (int i = 0; had != null && i < had.size(); i++) {
				if (((PicItem) had.get(i)).type == 1) {
					pics.add(had.get(i));
				}
			}
			ClipData clip = data.getClipData();
			for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
				pics.add(new PicItem(1, clip.getItemAt(i).getUri().toString()));
			}
			if (clip == null && data.getData() != null) {
				pics.add(new PicItem(1, data.getData().toString()));
			}
			pics.add(new PicItem(3, null));
			this.activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
		}
		this.activity.finish();
	}
}
