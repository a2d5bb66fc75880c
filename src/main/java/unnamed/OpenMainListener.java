package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.main;

final class OpenMainListener implements View.OnClickListener {
	private ImageViewerAdapter adapter;

	OpenMainListener(ImageViewerAdapter imageviewerAdapter) {
		adapter = imageviewerAdapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		// These values match FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP, so the existing
		// main screen is reused.
		intent.setFlags(67108864);
		intent.addFlags(536870912);
		adapter.context.startActivity(intent);
	}
}
