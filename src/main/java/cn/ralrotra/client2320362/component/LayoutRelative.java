package cn.ralrotra.client2320362.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container that holds a page's view in BaseActivity
 */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Whether this layer takes the horizontal swipes that would slide it to a menu beside the
	 * page; the app shows none there, so the page's choice is only kept.
	 */
	private boolean touchable;

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}
