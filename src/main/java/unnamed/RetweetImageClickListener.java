/*
 * Opens ImageViewDialogActivity with the reposted post's image URL in the "SourceID" extra;
 * DetailBindTask attaches this listener only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.ImageViewDialogActivity;

final class RetweetImageClickListener implements View.OnClickListener {
	private Tweet item;

	private DetailBindTask task;

	RetweetImageClickListener(DetailBindTask task, Tweet tweet) {
		this.task = task;
		this.item = tweet;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.task.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.image.url);
		this.task.activity.startActivity(intent);
	}
}
