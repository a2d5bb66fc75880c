/*
 * Returns to the main screen from the image viewer, starting it with the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.main;

final class OpenMainListener implements View.OnClickListener {
	private ImageViewerAdapter adapter;

	OpenMainListener(ImageViewerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		// Clear top and single top reuse the existing main screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// setFlags replaces all flags, so it must come before addFlags; reversing the two calls
		// would drop FLAG_ACTIVITY_SINGLE_TOP.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
