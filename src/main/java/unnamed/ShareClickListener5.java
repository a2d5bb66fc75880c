/*
 * Starts ShareActivity for the detail post. It passes the view's source status as "ActionItem", a
 * title formatted from the author's name, the image URL, or an empty string when the post has no
 * image, and a description made from the post's text segments.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.ShareActivity;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

import java.util.Iterator;

final class ShareClickListener5 implements View.OnClickListener {
	private DetailBindTask task;

	ShareClickListener5(DetailBindTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.task.activity, ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getSourceStatus(this.task.view));
		intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.task.view).getString(R.string.share_title2), this.task.response.detail.author.name));
		intent.putExtra("ImageURL", this.task.response.detail.image != null ? this.task.response.detail.image.url : "");
		// Segment texts are joined with no separator; for example "Hi " and "@x" become "Hi @x".
		StringBuffer stringBuffer = new StringBuffer();
		Iterator it = this.task.response.detail.segments.iterator();
		while (it.hasNext()) {
			stringBuffer.append(((TweetSegment) it.next()).text);
		}
		intent.putExtra("Description", stringBuffer.toString());
		WeiboDetailPageView.getActivity(this.task.view).startActivity(intent);
	}
}
