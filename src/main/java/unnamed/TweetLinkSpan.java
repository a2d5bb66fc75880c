package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;

/**
 * A link in a post's text (a name or a topic) that opens its action item
 */
public final class TweetLinkSpan extends ClickableSpan {

	private WeiboDetailPageView view;

	private ActionItem item;

	public TweetLinkSpan(WeiboDetailPageView view, ActionItem item) {
		this.view = view;
		this.item = item;
	}

	public final void onClick(View widget) {
		ActionHandler.open(WeiboDetailPageView.getActivity(this.view), this.item, null);
	}
}
